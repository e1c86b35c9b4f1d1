package com.huawei.hms.mlsdk.internal.client.rest;

import retrofit2.Retrofit;

/**
 * {@link RestClientProvider}使用的客户端
 *
 */
public class RestClient {
    private Retrofit retrofit;

    public RestClient(Retrofit retrofit) {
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
        // Each call hands the service class to the wrapped Retrofit.
        return retrofit.create(service);
    }
}
