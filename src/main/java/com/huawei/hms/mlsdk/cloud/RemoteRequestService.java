package com.huawei.hms.mlsdk.cloud;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The one call of the ML cloud service: posts a JSON body to a path relative to the client's
 * base URL and answers the JSON text.
 */
public interface RemoteRequestService {
    @POST
    Call<String> detect(@Url String path, @HeaderMap Map<String, String> headers, @Body String body);
}
