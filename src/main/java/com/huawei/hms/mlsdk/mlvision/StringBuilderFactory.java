package com.huawei.hms.mlsdk.mlvision;

import sdk.base.util.text.ArHelper;

public class StringBuilderFactory {

    /**
     * Passes initString straight through to ArHelper.
     */
    public static StringBuilder createBuilder(String initString) {
        return ArHelper.newStringBuilder(initString);
    }
}
