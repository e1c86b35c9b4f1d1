package com.huawei.hms.mlsdk.mlvision;

/**
 * Maps the face ids an app sees to the ids of the detector. The detector's ids are handed to the
 * app as they are, so no id is ever mapped and each converts to itself.
 */
public class IdMap {
    public int toLocalId(int identity) {
        return identity;
    }
}
