package com.huawei.hms.mlsdk.document.internal.client.bo;

import java.util.List;

/**
 * Answer of the cloud OCR paths: retCode "0" and the recognised documents, or an error retCode.
 */
public class RemoteOcrDocumentResponse {
    private String retCode;

    private List<Document> docs;

    public String getRetCode() {
        return retCode;
    }

    public List<Document> getDocs() {
        return docs;
    }
}
