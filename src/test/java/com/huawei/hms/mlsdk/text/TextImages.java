package com.huawei.hms.mlsdk.text;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.huawei.hms.mlsdk.common.MLFrame;

/** A frame with printed words, and the check that text read from it holds them. */
final class TextImages {
    private TextImages() {
    }

    /** "HELLO TEXT" in black on white, in letters a tenth of the height tall. */
    static MLFrame frame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(height / 8f);
        canvas.drawText("HELLO TEXT", width / 15f, height / 2f, paint);
        return MLFrame.fromBitmap(bitmap);
    }

    /** The text holds both words, and every block's border lies inside the image. */
    static void assertWordsInside(MLText text, int width, int height) {
        assertTrue(text.getStringValue(), text.getStringValue().contains("HELLO"));
        assertTrue(text.getStringValue(), text.getStringValue().contains("TEXT"));
        assertFalse(text.getBlocks().isEmpty());
        for (MLText.Block block : text.getBlocks()) {
            Rect border = block.getBorder();
            assertTrue(border.toString(), border.left >= 0 && border.top >= 0 && border.right <= width
                && border.bottom <= height && !border.isEmpty());
        }
    }
}
