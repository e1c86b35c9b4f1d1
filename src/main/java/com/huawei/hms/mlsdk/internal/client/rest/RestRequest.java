/*
 * Carries the header map of a REST call; constructing a Builder fills the default headers, and
 * later addHeader calls replace the values of repeated keys.
 */
package com.huawei.hms.mlsdk.internal.client.rest;

import com.huawei.hms.mlsdk.common.MLApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 定义Rest请求，包含http请求的header参数。
 *
 */
public class RestRequest {

    private Map<String, String> headers = null;

    private RestRequest(Builder builder) {
        // The map is shared with the builder, not copied, so adding headers to the builder
        // afterwards also changes this request.
        this.headers = builder.headers;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Rest请求的构造器，初始化默认的Rest请求，并且可以新增header信息。
     *
     */
    public static class Builder {
        private Map<String, String> headers = new HashMap<String, String>();
        private RestHeaderProvider provider = null;

        public Builder() {
            this.provider = new RestHeaderProvider(MLApplication.getInstance());
            // buildHeaders writes into this same map and returns it, so this assignment keeps the
            // same object.
            this.headers = this.provider.buildHeaders(this);
        }

        public Builder addHeader(String key, String value) {
            this.headers.put(key, value);
            return this;
        }

        public RestRequest build() {
            return new RestRequest(this);
        }
    }
}
