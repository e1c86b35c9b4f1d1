package com.huawei.hms.scene.api.fluid;

public final class R {
    private R() {
    }
}
