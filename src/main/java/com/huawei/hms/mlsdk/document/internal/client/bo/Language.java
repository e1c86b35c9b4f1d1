package com.huawei.hms.mlsdk.document.internal.client.bo;

/**
 * A language code such as "en".
 */
public class Language {
    private String language;

    public String getLanguage() {
        return language;
    }
}
