package com.huawei.hms.scene.engine.iphysics.utils;

public final class R {
    private R() {
    }

}
