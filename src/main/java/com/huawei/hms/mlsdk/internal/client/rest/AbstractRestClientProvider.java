/*
 * Builds a Retrofit-backed RestClient for a base URL, using an OkHttp client set up with TLS
 * socket settings, a hostname verifier and 20-second timeouts. The RestHeaderProvider made in the
 * constructor supplies both the fallback service URL list and the Context used for the socket
 * setup. Each createClient call builds a new HTTP client, and responses are handled as plain
 * strings through the scalars converter.
 */
package com.huawei.hms.mlsdk.internal.client.rest;

import android.content.Context;

import okhttp3.OkHttpClient;

import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLApplicationSetting;
import lib.platform.ml.base.core.util.HmsLogger;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * RestClient构造器，根据提供的参数构造RestClient实例
 *
 */
public abstract class AbstractRestClientProvider implements RestClientProvider {
    /**
     * Created from the app in the constructor; subclasses reach the app settings and Context
     * through it.
     */
    protected RestHeaderProvider headerProvider = null;

    public AbstractRestClientProvider(MLApplication app) {
        this.headerProvider = new RestHeaderProvider(app);
    }

    public RestClient createClient(String baseUrl) {
        RestClient restClient = null;
        try {
            // A null or empty baseUrl falls back to the first configured service URL: given "" and
            // a list of two URLs, the first one is used.
            if ((baseUrl == null) || ("".equals(baseUrl))) {

                MLApplicationSetting setting = this.headerProvider.getSetting();
                if (setting != null) {
                    List<String> serviceUrls = setting.getMLServiceUrls();
                    if ((serviceUrls != null) && (!serviceUrls.isEmpty())) {
                        baseUrl = serviceUrls.get(0);
                    } else {
                        baseUrl = "Unkonwn";
                    }
                } else {
                    baseUrl = "Unkonwn";
                }
            }
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            // The scalars converter turns String bodies to and from plain text, matching the
            // Call<String> results that callers receive.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.client(buildHttpClient());

            Retrofit client = builder.build();

            restClient = new RestClient(client);
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (Exception error) {
            HmsLogger.error("AbstractRestClientProvider", "Failure to get rest client", error);
        }
        return restClient;
    }

    /**
     * 构建http client
     *
     * @return http client
     */
    private OkHttpClient buildHttpClient() {
        // The context comes from the header provider, so it is the app context captured when this
        // provider was built.
        Context context = this.headerProvider.getContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // If this call throws any of the listed checked exceptions, the message is passed to
        // HmsLogger.error. Building then continues with the remaining settings, so a client is still
        // returned.
        try {
            builder.sslSocketFactory(
                    b.c.e.a.a.b.b_2.a(context), new b.c.e.a.a.b.d_2(context));
        } catch (IOException e) {
            HmsLogger.error("AbstractRestClientProvider", e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            HmsLogger.error("AbstractRestClientProvider", e.getMessage());
        } catch (CertificateException e) {
            HmsLogger.error("AbstractRestClientProvider", e.getMessage());
        } catch (KeyStoreException e) {
            HmsLogger.error("AbstractRestClientProvider", e.getMessage());
        } catch (IllegalAccessException e) {
            HmsLogger.error("AbstractRestClientProvider", e.getMessage());
        } catch (KeyManagementException e) {
            HmsLogger.error("AbstractRestClientProvider", e.getMessage());
        }
        builder.hostnameVerifier(b.c.e.a.a.b.b_2.f);
        // The same 20-second limit applies to reading, connecting and writing.
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        return builder.build();
    }
}
