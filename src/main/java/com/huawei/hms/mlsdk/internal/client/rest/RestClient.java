package com.huawei.hms.mlsdk.internal.client.rest;

import e.y;

/**
 * {@link RestClientProvider}使用的客户端
 *
 */
public class RestClient {
    private y retrofit;

    public RestClient(y retrofit) {
        this.retrofit = retrofit;
    }
    /**
     * 创建Service执行对象
     *
     * @param service service class
     * @param <T>     执行对象实例
     * @return 执行对象实例
     */
    public <T> T create(Class<T> service) {
        // Each call hands the service class to the wrapped y.
        T ret = retrofit.a(service);
        return ret;
    }
}
