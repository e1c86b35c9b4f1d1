package com.huawei.hms.mlsdk.internal.client.rest;

/**
 * RestClientProvider接口
 *
 */
public interface RestClientProvider {
}
