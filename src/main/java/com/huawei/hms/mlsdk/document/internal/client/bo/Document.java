package com.huawei.hms.mlsdk.document.internal.client.bo;

import java.util.List;

/**
 * One recognised document: its whole text and its regions (blocks).
 */
public class Document {
    private String doc;

    private List<Region> regions;

    public String getDoc() {
        return doc;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
