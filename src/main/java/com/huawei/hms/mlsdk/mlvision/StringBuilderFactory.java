package com.huawei.hms.mlsdk.mlvision;

public class StringBuilderFactory {

    /**
     * A new StringBuilder holding initString.
     */
    public static StringBuilder createBuilder(String initString) {
        return new StringBuilder(initString);
    }
}
