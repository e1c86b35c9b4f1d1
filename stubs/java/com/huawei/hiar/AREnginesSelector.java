// Stand-in for the AR device service: which AR engines the device has. The stand-in device has
// this one whenever there is a context to ask from.
package com.huawei.hiar;

import android.content.Context;

public final class AREnginesSelector {
    public enum AREnginesAvaliblity {
        NONE_SUPPORTED(0), HWAR_ENGINE_SUPPORTED(1);

        private final int keyValues;

        AREnginesAvaliblity(int keyValues) {
            this.keyValues = keyValues;
        }

        public int getKeyValues() {
            return keyValues;
        }
    }

    private AREnginesSelector() {
    }

    public static AREnginesAvaliblity checkAllAvailableEngines(Context context) {
        return context == null ? AREnginesAvaliblity.NONE_SUPPORTED : AREnginesAvaliblity.HWAR_ENGINE_SUPPORTED;
    }
}
