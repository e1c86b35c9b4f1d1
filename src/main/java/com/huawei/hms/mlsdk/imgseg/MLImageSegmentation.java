package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

/**
 * The segmentation of a frame: one mask byte per pixel (non-zero in the foreground), the original
 * image, the foreground cut out and the foreground in grey levels. Mask, foreground and grayscale
 * are null when the setting's scene leaves them out.
 */
public class MLImageSegmentation {
    private final byte[] masks;

    private final Bitmap original;

    private final Bitmap foreground;

    private final Bitmap grayscale;

    public MLImageSegmentation(byte[] masks, Bitmap original, Bitmap foreground, Bitmap grayscale) {
        this.masks = masks;
        this.original = original;
        this.foreground = foreground;
        this.grayscale = grayscale;
    }

    public byte[] getMasks() {
        return masks;
    }

    public Bitmap getOriginal() {
        return original;
    }

    public Bitmap getForeground() {
        return foreground;
    }

    public Bitmap getGrayscale() {
        return grayscale;
    }
}
