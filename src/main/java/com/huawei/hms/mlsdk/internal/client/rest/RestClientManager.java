/*
 * Process-wide singleton that hands out one RestClient per base URL, caching them in a static map.
 * Lookup and creation both happen while holding the map's lock, so concurrent callers for the same
 * URL share one client.
 */
package com.huawei.hms.mlsdk.internal.client.rest;

import com.huawei.hms.mlsdk.common.MLApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * RestClient管理器
 *
 */
public class RestClientManager {
    private static Map<String, RestClient> clientCache = new HashMap<>();
    private static RestClientManager instance = null;

    private RestClientManager() {

    }
    public static RestClientManager getInstance() {
        synchronized (RestClientManager.class) {
            if (instance == null) {
                instance = new RestClientManager();
            }
        }
        return instance;
    }

    /**
     * 获取RestClient
     *
     * @param baseUrl 服务url
     * @return RestClient
     */
    public RestClient getClient(String baseUrl) {
        RestClient restClient = null;
        MLApplication app = MLApplication.getInstance();

        // A new provider is built on every call, even on a cache hit.
        AbstractRestClientProvider clientProvider = new DefaultRestClientProvider(app);

        // A null baseUrl gives a key ending in ".null", separate from the key for "", even though
        // both fall back to the same configured URL.
        String cacheKey = DefaultRestClientProvider.class.getName() + "." + baseUrl;

        synchronized (clientCache) {
            if (clientCache.containsKey(cacheKey)) {
                restClient = clientCache.get(cacheKey);
            } else {
                try {
                    restClient = clientProvider.createClient(baseUrl);
                    // A null client from createClient is cached as well, so later calls for that
                    // key return null without retrying.
                    cacheClient(cacheKey, restClient);
                } catch (RuntimeException runtimeException) {
                    throw runtimeException;
                } catch (Exception error) {
                }
            }
        }
        return restClient;
    }

    private void cacheClient(String key, RestClient restClient) {
        synchronized (clientCache) {
            clientCache.remove(key);
            clientCache.put(key, restClient);
        }
    }
}
