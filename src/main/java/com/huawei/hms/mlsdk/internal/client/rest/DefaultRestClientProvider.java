/*
 * Concrete provider adding no behavior; its package-private constructor limits creation to this
 * package.
 */
package com.huawei.hms.mlsdk.internal.client.rest;

import com.huawei.hms.mlsdk.common.MLApplication;

/**
 * 默认的{@link AbstractRestClientProvider}实现
 *
 */
public class DefaultRestClientProvider extends AbstractRestClientProvider {

    DefaultRestClientProvider(MLApplication app) {
        super(app);
    }

}
