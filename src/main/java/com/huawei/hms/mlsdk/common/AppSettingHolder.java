/*
 * Pairs an application's unique key with an analyzer setting so the pair can serve as a map key;
 * two holders match when both parts match.
 */
package com.huawei.hms.mlsdk.common;

import com.huawei.hms.mlsdk.internal.client.Objects;

/**
 * Cache key of the analyzers: an application's unique key with a setting, equal when both are.
 */
public final class AppSettingHolder<T> {
    private final String uniqueKey;
    private final T setting;

    private AppSettingHolder(String uniqueKey, T setting) {
        this.uniqueKey = uniqueKey;
        this.setting = setting;
    }

    public static <T> AppSettingHolder<T> create(String uniqueKey, T setting) {
        return new AppSettingHolder<>(uniqueKey, setting);
    }

    @Override
    public boolean equals(Object object) {
        // Anything that is not a holder, null included, is unequal, and the type argument is never
        // compared.
        if (!(object instanceof AppSettingHolder)) {
            return false;
        }
        AppSettingHolder<?> other = (AppSettingHolder<?>) object;
        return Objects.equal(uniqueKey, other.uniqueKey) && Objects.equal(setting, other.setting);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hashCode(uniqueKey, setting);
    }
}
