/*
 * Checks on-device text recognition in two ways: LocalTextAnalyzer's task-based processImage, and
 * NativeTextAnalyzer's analyse, whose SparseArray of blocks the text helper gathers into an
 * MLText. Both tests read the same 900 x 300 frame from TextImages and pass the result to its
 * shared word-and-border check.
 */
package com.huawei.hms.mlsdk.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.internal.client.LocalTextAnalyzer;
import com.huawei.hms.mlsdk.text.internal.client.NativeTextAnalyzer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** On-device text through the OCR module, whose stand-in the module loader finds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalTextTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One frame serves both tests. Its size must match the 900 and 300 passed to
     * assertWordsInside, because that check bounds every block border by those values.
     */
    private final MLFrame frame = TextImages.frame(900, 300);

    @Test
    public void localAnalyzerReadsThePrintedWords() throws Exception {
        LocalTextAnalyzer analyzer = LocalTextAnalyzer.getInstance(MLApplication.initialize(context),
                new MLLocalTextSetting.Factory().create());

        assertTrue(analyzer.isAvailable());
        TextImages.assertWordsInside(Tasks.await(analyzer.processImage(frame)), 900, 300);
        analyzer.release();
    }

    @Test
    public void nativeAnalyzerReadsTheBlocksAgainAfterRelease() {
        NativeTextAnalyzer analyzer = new NativeTextAnalyzer(context, null);
        assertTrue(analyzer.isAvailable());
        MLText first = text(analyzer.analyse(frame));
        TextImages.assertWordsInside(first, 900, 300);

        // Released, the module's recognizer is destroyed; the next analysis initialises it again.
        analyzer.release();
        // Only the joined strings are compared, so the check is that the re-initialised recognizer
        // reads the same text as before the release.
        assertEquals(first.getStringValue(), text(analyzer.analyse(frame)).getStringValue());
    }

    /**
     * Rebuilds an MLText by walking the blocks with valueAt, which follows ascending key order.
     * Each block's string gets a trailing newline, so blocks "A" and "B" give "A\nB\n". An empty
     * array gives an empty string and an empty list.
     */
    private static MLText text(SparseArray<MLText.Block> blocks) {
        List<MLText.Block> list = new ArrayList<>();
        StringBuilder string = new StringBuilder();
        for (int i = 0; i < blocks.size(); i++) {
            list.add(blocks.valueAt(i));
            string.append(blocks.valueAt(i).getStringValue()).append('\n');
        }
        return new MLText(string.toString(), list);
    }
}
