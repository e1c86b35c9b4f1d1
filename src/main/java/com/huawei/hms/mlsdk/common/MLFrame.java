/*
 * Carries one image to the analyzers, either as a Bitmap or as a byte buffer with its Property,
 * and converts between Bitmap and NV21 on demand. readBitmap decodes NV21 bytes once and caches
 * the result, while getFrame builds a new NV21 frame from a Bitmap when an analyzer needs bytes.
 * initialize rewinds the shared buffer before each analysis. The conversions use BT.601
 * coefficients, and the NV21 layout that bitmapToNv21 writes is the one nv21ToBitmap reads, odd
 * sizes included.
 */
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import java.nio.ByteBuffer;

/**
 * An image handed to an analyzer: a Bitmap or NV21 bytes, with its {@link Property}.
 */
public class MLFrame {
    private final Property property;

    private final ByteBuffer byteBuffer;

    /**
     * Not final, because readBitmap fills it lazily under the frame's lock.
     */
    private Bitmap bitmap;

    private MLFrame(Property property, ByteBuffer byteBuffer, Bitmap bitmap) {
        this.property = property;
        this.byteBuffer = byteBuffer;
        this.bitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        // A Bitmap frame has no byte format, quadrant 0, timestamp 0 and no zoom data.
        return new MLFrame(new Property(bitmap.getWidth(), bitmap.getHeight(), ImageFormat.UNKNOWN, 0, 0, 0L, null),
            null, bitmap);
    }

    public static MLFrame fromByteArray(byte[] data, Property property) {
        // The buffer wraps the caller's array, so later writes to data show in the frame.
        return new MLFrame(property, ByteBuffer.wrap(data), null);
    }

    public Property acquireProperty() {
        return property;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    /**
     * The frame's Bitmap; for NV21 bytes it is converted once and kept.
     */
    public synchronized Bitmap readBitmap() {
        // Only NV21 bytes are decoded; a frame in another format that has no Bitmap gives null.
        if (bitmap == null && byteBuffer != null && property.formatType == ImageFormat.NV21) {
            // A duplicate is read so the shared buffer's position is left alone for other readers;
            // rewinding starts at byte 0 whatever that position is.
            ByteBuffer data = byteBuffer.duplicate();
            data.rewind();
            byte[] nv21 = new byte[data.remaining()];
            data.get(nv21);
            // Kept, so later calls return the same Bitmap; synchronized keeps two threads from
            // both converting.
            bitmap = nv21ToBitmap(nv21, property.width, property.height);
        }
        return bitmap;
    }

    /**
     * Readies the frame for an analysis: its bytes are read again from the start.
     */
    public void initialize() {
        if (byteBuffer != null) {
            // An earlier read may have moved the position to the end; without this the next reader
            // would see no bytes.
            byteBuffer.rewind();
        }
    }

    /**
     * The frame an analyzer reads: with a Bitmap made from the bytes if withBitmap, and with NV21
     * bytes made from the Bitmap if withBytes (a new frame, in NV21); else this frame.
     */
    public MLFrame getFrame(boolean withBitmap, boolean withBytes) {
        Bitmap bmp = withBitmap ? readBitmap() : bitmap;
        // This frame comes back when bytes are not wanted, already exist, or there is no Bitmap to
        // convert; a byte frame asked for a Bitmap still caches it in this frame.
        if (!withBytes || byteBuffer != null || bmp == null) {
            return this;
        }
        // Quadrant, identity, timestamp and zoom carry over; only the format changes to NV21.
        Property nv21 = new Property(property.width, property.height, ImageFormat.NV21, property.quadrant,
            property.itemIdentity, property.timestamp, property.ext);
        return new MLFrame(nv21, ByteBuffer.wrap(bitmapToNv21(bmp)), bmp);
    }

    private static byte[] bitmapToNv21(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // A full luma plane plus one V,U pair per 2x2 block, rounded up: a 5x3 image needs 15 +
        // 2*3*2 = 27 bytes.
        byte[] nv21 = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        // Chroma starts right after the luma plane.
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                // BT.601 luma; clamp keeps the rounded value within 0..255.
                nv21[y * width + x] = (byte) clamp(Math.round(0.299f * r + 0.587f * g + 0.114f * b));
                // Each 2x2 block takes its chroma from its top-left pixel, V before U as NV21
                // wants; white (255,255,255) gives 128 and 128.
                if (y % 2 == 0 && x % 2 == 0) {
                    nv21[uv++] = (byte) clamp(Math.round(0.5f * r - 0.419f * g - 0.081f * b + 128));
                    nv21[uv++] = (byte) clamp(Math.round(-0.169f * r - 0.331f * g + 0.5f * b + 128));
                }
            }
        }
        return nv21;
    }

    private static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        // Bytes per chroma row: one V,U pair for each two columns, rounded up, matching
        // bitmapToNv21.
        int uvRow = 2 * ((width + 1) / 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int lum = nv21[y * width + x] & 0xff;
                // Example: width 4, height 2 and pixel (3,1) read chroma at 8 + 0*4 + 1*2 = 10.
                int uv = width * height + (y / 2) * uvRow + (x / 2) * 2;
                // V is stored first, then U, both centered on 128.
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int r = clamp(Math.round(lum + 1.402f * v));
                int g = clamp(Math.round(lum - 0.344f * u - 0.714f * v));
                int b = clamp(Math.round(lum + 1.772f * u));
                // Full alpha; each channel was clamped, so the shifts cannot spill into a
                // neighbouring channel.
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Bounds a rounded channel to 0..255; for example, luma 255 plus 1.402*127 gives 433, which
     * becomes 255.
     */
    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    /**
     * Builds a frame from bytes in a given format, with its metadata.
     */
    public static class Creator {
        /**
         * Fields stay 0 or null until set; create without writeByteBufferData gives a frame with
         * no buffer and size 0x0.
         */
        private ByteBuffer byteBuffer;

        private int width;

        private int height;

        private int formatType;

        private int quadrant;

        private int itemIdentity;

        private long timestamp;

        private Property.Ext ext;

        public Creator writeByteBufferData(ByteBuffer data, int width, int height, int formatType) {
            this.byteBuffer = data;
            this.width = width;
            this.height = height;
            this.formatType = formatType;
            return this;
        }

        public Creator setItemIdentity(int itemIdentity) {
            this.itemIdentity = itemIdentity;
            return this;
        }

        public Creator setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Creator setQuadrant(int quadrant) {
            this.quadrant = quadrant;
            return this;
        }

        public Creator setFramePropertyExt(Property.Ext ext) {
            this.ext = ext;
            return this;
        }

        public MLFrame create() {
            return new MLFrame(new Property(width, height, formatType, quadrant, itemIdentity, timestamp, ext),
                byteBuffer, null);
        }
    }

    /**
     * Size, format ({@link ImageFormat}), quadrant (quarter turns), timestamp and identity of a
     * frame.
     */
    public static class Property {
        private final int width;

        private final int height;

        private final int formatType;

        private final int quadrant;

        private final int itemIdentity;

        private final long timestamp;

        /**
         * Null unless set through the frame Creator.
         */
        private final Ext ext;

        private Property(int width, int height, int formatType, int quadrant, int itemIdentity, long timestamp,
            Ext ext) {
            this.width = width;
            this.height = height;
            this.formatType = formatType;
            this.quadrant = quadrant;
            this.itemIdentity = itemIdentity;
            this.timestamp = timestamp;
            this.ext = ext;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFormatType() {
            return formatType;
        }

        public int getQuadrant() {
            return quadrant;
        }

        public int getItemIdentity() {
            return itemIdentity;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public Ext getExt() {
            return ext;
        }

        public static class Creator {
            private int width;

            private int height;

            private int formatType;

            private int quadrant;

            public Creator setWidth(int width) {
                this.width = width;
                return this;
            }

            public Creator setHeight(int height) {
                this.height = height;
                return this;
            }

            public Creator setFormatType(int formatType) {
                this.formatType = formatType;
                return this;
            }

            public Creator setQuadrant(int quadrant) {
                this.quadrant = quadrant;
                return this;
            }

            public Property create() {
                // Identity, timestamp and zoom data cannot be set here and stay 0, 0 and null.
                return new Property(width, height, formatType, quadrant, 0, 0L, null);
            }
        }

        /**
         * The lens zoom a frame was taken with.
         */
        public static class Ext {
            private final int zoom;

            private final int maxZoom;

            private Ext(int zoom, int maxZoom) {
                this.zoom = zoom;
                this.maxZoom = maxZoom;
            }

            public int getZoom() {
                return zoom;
            }

            public int getMaxZoom() {
                return maxZoom;
            }

            public static class Creator {
                private int zoom;

                private int maxZoom;

                public Creator setZoom(int zoom) {
                    this.zoom = zoom;
                    return this;
                }

                public Creator setMaxZoom(int maxZoom) {
                    this.maxZoom = maxZoom;
                    return this;
                }

                public Ext build() {
                    return new Ext(zoom, maxZoom);
                }
            }
        }
    }
}
