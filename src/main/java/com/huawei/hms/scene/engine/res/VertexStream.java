/*
 * Plain mutable description of one vertex stream: its name, the index of the buffer it reads, a
 * location, an offset and an ImageFormat2 format. The format can also be read and set as its
 * integer value, which is the form native calls take. There is no locking, unlike the handle
 * wrappers in this package.
 */
package com.huawei.hms.scene.engine.res;

import com.huawei.hms.scene.backend.ImageFormat2;

public class VertexStream {
    private String name;

    private int bufferIndex;

    private int location;

    private int offset;

    /**
     * May be null when constructed or set that way; getFormatIndex then throws
     * NullPointerException.
     */
    private ImageFormat2 format;

    public VertexStream(String name, int bufferIndex, int location, int offset, ImageFormat2 format) {
        this.name = name;
        this.bufferIndex = bufferIndex;
        this.location = location;
        this.offset = offset;
        this.format = format;
    }

    public int getBufferIndex() {
        return bufferIndex;
    }

    public ImageFormat2 getFormat() {
        return format;
    }

    /**
     * Returns the integer value of format, for passing to native code.
     */
    public int getFormatIndex() {
        return format.getValue();
    }

    public int getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getOffset() {
        return offset;
    }

    public void setBufferIndex(int bufferIndex) {
        this.bufferIndex = bufferIndex;
    }

    public void setFormat(ImageFormat2 format) {
        this.format = format;
    }

    /**
     * Converts the integer through ImageFormat2.fromValue; what an unknown value yields depends on
     * that method.
     */
    public void setFormatWithIndex(int value) {
        this.format = ImageFormat2.fromValue(value);
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
