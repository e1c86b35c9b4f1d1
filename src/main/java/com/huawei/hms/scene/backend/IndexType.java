/*
 * Defines three index-type constants numbered by declaration order: INDEX_UINT16 is 0,
 * INDEX_UINT32 is 1, and INDEX_MAX is 2, which equals the count of index types before it.
 */
package com.huawei.hms.scene.backend;

/// @brief Index type.
public final class IndexType {
    public static final IndexType INDEX_UINT16 = new IndexType("INDEX_UINT16");
    public static final IndexType INDEX_UINT32 = new IndexType("INDEX_UINT32");
    public static final IndexType INDEX_MAX = new IndexType("INDEX_MAX");

    private final int value;

    private static int NEXT_ORDINAL = 0;

    private IndexType(String name) {
        value = NEXT_ORDINAL;
        NEXT_ORDINAL++;
    }

    public int getValue() {
        return value;
    }
}
