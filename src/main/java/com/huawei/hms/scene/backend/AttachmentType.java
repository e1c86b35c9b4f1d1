/*
 * Defines three attachment-type constants whose ints follow declaration order: COLOR_ATTACHMENT is
 * 0, DEPTH_STENCIL_ATTACHMENT 1 and TRANSFER 2, read back through getValue.
 */
package com.huawei.hms.scene.backend;

public final class AttachmentType {
    /// @brief Attachment type color.
    public static final AttachmentType COLOR_ATTACHMENT =
            new AttachmentType("COLOR_ATTACHMENT");
    /// @brief Attachment type depth/stencil.
    public static final AttachmentType DEPTH_STENCIL_ATTACHMENT =
            new AttachmentType("DEPTH_STENCIL_ATTACHMENT");

    public static final AttachmentType TRANSFER = new AttachmentType("TRANSFER");

    private final int value;

    /**
     * Static initializers run in textual order, so the constants above count from this field's
     * default zero before this initializer sets it to 0 again.
     */
    private static int NEXT_ORDINAL = 0;

    private AttachmentType(String name) {
        value = NEXT_ORDINAL;
        NEXT_ORDINAL++;
    }

    public final int getValue() {
        return value;
    }
}
