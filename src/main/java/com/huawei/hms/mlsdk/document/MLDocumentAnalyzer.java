/*
 * Sends a frame's image to a remote document-recognition service and turns the reply into an
 * MLDocument. create hands out one shared analyzer per app key and setting. asyncAnalyseFrame then
 * runs in the background: it checks the fingerprint, URLs and headers, and downscales and
 * Base64-encodes the bitmap. It posts the request to each URL in turn and maps the reply or its
 * error to an MLDocument or an MLException. The request in flight is kept in currentCall so that
 * stop or close can cancel it from another thread.
 */
package com.huawei.hms.mlsdk.document;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import lib.platform.ml.common.base.util.BitmapUtils;
import lib.platform.ml.base.core.util.HmsLogger;
import lib.platform.ml.common.server.ServerUrlHelper;

import okhttp3.ResponseBody;

import com.huawei.hms.mlsdk.cloud.RemoteRequestService;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.document.internal.client.bo.Document;
import com.huawei.hms.mlsdk.document.internal.client.bo.RemoteOcrDocumentResponse;
import com.huawei.hms.mlsdk.internal.client.rest.RestClientManager;
import com.huawei.hms.mlsdk.internal.client.rest.RestErrorResponse;
import com.huawei.hms.mlsdk.internal.client.rest.RestRequest;

import retrofit2.Call;
import retrofit2.Response;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Document analyzer
 */
public class MLDocumentAnalyzer implements Closeable {
    private static final String TAG = "MLCloudDocumentAnalyzer";

    /**
     * Cache of analyzers keyed by app key and setting; it is only read and written inside the
     * synchronized static create, which guards it.
     */
    private static Map<AppSettingHolder<MLDocumentSetting>, MLDocumentAnalyzer> appSettingAnalyzerMap
        = new HashMap<>();

    private MLDocumentSetting setting;

    private MLApplication app;

    /**
     * Most recent request. The background task writes it under this instance's lock, and stop
     * reads and clears it under the same lock.
     */
    private Call<String> currentCall;

    private MLDocumentAnalyzer(MLApplication app, MLDocumentSetting setting) {
        this.app = app;
        this.setting = setting;
    }

    private float calculateScale(Bitmap bitmap) {
        // Scale is the shorter image side divided by 1080, never below 1. A 2160x3000 bitmap gives
        // 2.0 and is sent as 1080x1500; an 800x600 bitmap gives 0.55, raised to 1, so it is sent
        // unscaled.
        float scale = (float) Math.min(bitmap.getWidth(), bitmap.getHeight()) * 1.0f / 1080;
        if (scale < 1) {
            scale = 1;
        }
        return scale;
    }

    /**
     * create MLDocumentAnalyzer with special setting
     */
    public synchronized static MLDocumentAnalyzer create(MLApplication app, MLDocumentSetting setting) {
        // A null setting becomes the Factory default: empty language list, fingerprint check off,
        // border type NGON.
        if (setting == null) {
            MLDocumentSetting.Factory factory = new MLDocumentSetting.Factory();
            setting = factory.create();
        }
        // The key combines the app's unique key with the setting, whose equals and hashCode
        // compare languages, fingerprint flag and border type. Equal settings for the same app
        // therefore get the same instance and share its currentCall.
        AppSettingHolder<MLDocumentSetting> appSettingHolder = AppSettingHolder.create(app.getUniqueKey(), setting);
        MLDocumentAnalyzer analyzer = appSettingAnalyzerMap.get(appSettingHolder);
        if (analyzer == null) {
            analyzer = new MLDocumentAnalyzer(app, setting);
            appSettingAnalyzerMap.put(appSettingHolder, analyzer);
        }
        return analyzer;
    }

    private MLDocument handleResult(Response<String> response, float scale) throws MLException {
        MLDocument document = new MLDocument("", new ArrayList<>());
        if (!response.isSuccessful()) {
            throw new MLException("Get cloud response failed.", 2);
        }
        // Only reached for HTTP-successful replies. The service's own retCode decides the outcome:
        // "0" with a non-empty document list builds the result, listed codes get specific
        // messages, and every other code falls through to "Internal error."
        String retJsonStr = response.body();
        Gson dataToResultConverter = new Gson();
        RemoteOcrDocumentResponse result = dataToResultConverter.fromJson(retJsonStr, RemoteOcrDocumentResponse.class);
        if (result == null) {
            throw new MLException("Cloud service return the empty result.", 2);
        }
        if ("0".equals(result.getRetCode())) {
            List<Document> docs = result.getDocs();
            if (docs == null || docs.size() == 0) {
                throw new MLException("Cloud service return the empty result.", 2);
            }
            // The same scale used to shrink the upload is passed on, so the result builder gets
            // the factor between sent and original image sizes.
            return MLDocument.createDocument(docs, scale);
        } else if ("2001".equals(result.getRetCode())) {
            throw new MLException("Identity authentication required.", 15);
        } else if ("2002".equals(result.getRetCode())) {
            throw new MLException("Incorrect parameter. This exception is irrelevant to services.",
                5);
        } else if ("2005".equals(result.getRetCode())) {
            throw new MLException("Picture is not recognized.", 2);
        } else if ("4005".equals(result.getRetCode())) {
            throw new MLException("The project has been out of credit and grace period is over.",
                9);
        } else if ("4006".equals(result.getRetCode())) {
            throw new MLException("Please subscribe package first on https://developer.huawei.com.",
                9);
        } else if ("4007".equals(result.getRetCode())) {
            throw new MLException("The free quota has been used up,please upgrade package on https://developer.huawei.com.",
                9);
        }
        throw new MLException("Internal error.", 2);
    }

    private boolean isHeaderInvalidate(Map<String, String> headers) {
        // Returns true when any required header is missing or empty. An Authorization value of
        // just "Bearer " counts as empty, because the prefix is stripped before the check.
        String appId = headers.get("appId");
        if (appId == null || appId.isEmpty()) {
            HmsLogger.warn(TAG, "header app_id is empty");
            return true;
        }
        String token = headers.get("Authorization");
        if (token == null || token.replace("Bearer ", "").isEmpty()) {
            HmsLogger.warn(TAG, "header file api_key is empty");
            return true;
        }
        String packageName = headers.get("X-Package-Name");
        if (packageName == null || packageName.isEmpty()) {
            HmsLogger.warn(TAG, "header file package_name is empty");
            return true;
        }
        return false;
    }

    private boolean isTokenInvalid(ResponseBody body) {
        if (body == null) {
            return false;
        }

        String content;
        try {
            // Reading the error body consumes it. A null body, empty content, or an IO or JSON
            // failure all yield false, so the caller reports a plain auth failure rather than an
            // expired token.
            content = body.string();
            if (TextUtils.isEmpty(content)) {
                return false;
            }
            RestErrorResponse errorResponse = new Gson().fromJson(content, RestErrorResponse.class);
            // Only retCode "001001" marks the token as invalid or expired.
            return "001001".equals(errorResponse.getRetCode());
        } catch (IOException ex) {
            return false;
        } catch (JsonParseException ex) {
            return false;
        }
    }

    private String packageParams(String base64, MLDocumentSetting setting) {
        Gson jsonConverter = new Gson();
        String languageList = jsonConverter.toJson(setting.getLanguageList());
        // Builds the JSON body by hand. NO_WRAP Base64 holds no quotes or line breaks, so it fits
        // inside the string literal. Gson renders the language list as a JSON array, e.g.
        // ["en","zh"]. Locale.ENGLISH keeps formatting independent of the device locale.
        return String.format(Locale.ENGLISH, "{\"imgBase64\":\"%s\",\"coordsType\":\"%s\",\"languages\":%s}",
            base64, setting.getBorderType(), languageList);
    }

    private Bitmap resizeImage(Bitmap bitmap, float scale) {
        // Divides both sides by scale and truncates to int; with scale 1 the size is unchanged.
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale),
            (int) (bitmap.getHeight() / scale), true);
    }

    /**
     * Asynchronously detects the document text in the frame.
     */
    public Task<MLDocument> asyncAnalyseFrame(final MLFrame frame) {
        return Tasks.callInBackground(new Callable<MLDocument>() {
            @Override
            public MLDocument call() throws MLException {
                // With fingerprint verification on, a missing certificate fingerprint fails before
                // any network work.
                if (setting.isEnableFingerprintVerification()) {
                    String fingerprint = app.getAppSetting().getCertFingerprint();
                    if (fingerprint == null || fingerprint.isEmpty()) {
                        throw new MLException("Failed to detect document.", 2);
                    }
                }
                // Obtain the URLs of the remote service.
                List<String> urls = (ArrayList<String>) ServerUrlHelper.parseUrls(ServerUrlHelper.getUrls(
                    MLApplication.getInstance().getAppContext(), false));
                if (urls.isEmpty()) {
                    throw new MLException("UrlList is empty, failed to detect document.", 2);
                }
                Map<String, String> header = new RestRequest.Builder().build().getHeaders();
                if (isHeaderInvalidate(header)) {
                    throw new MLException("Header param error, fail to detect document.", 2);
                }
                // The frame's bitmap is read twice, once to compute the scale and once to resize
                // it.
                float scale = calculateScale(frame.readBitmap());
                Bitmap bitmap = resizeImage(frame.readBitmap(), scale);
                // The resized bitmap is compressed with quality argument 90 and Base64-encoded
                // without line wrapping before being packed into the request body.
                String base64 = Base64.encodeToString(BitmapUtils.compressBitmap(bitmap, 90), Base64.NO_WRAP);
                String params = packageParams(base64, setting);
                MLDocument textBlock = null;
                Response<String> response = null;
                boolean success = false;
                // URLs are tried in order and the loop stops at the first HTTP 200. An IOException
                // that is not a cancellation, or a non-200 response, moves on to the next URL. A
                // cancelled call ends the loop. An MLException thrown by handleResult ends the loop
                // at once without trying the remaining URLs.
                for (String url : urls) {
                    Call<String> call = null;
                    try {
                        RemoteRequestService service = RestClientManager.getInstance()
                            .getClient(url).create(RemoteRequestService.class);
                        call = service.detect("v1/image/recognition/ocr/document", header, params);
                        // Publishing the call under the instance lock lets stop on another thread
                        // see and cancel it while execute blocks.
                        synchronized (MLDocumentAnalyzer.this) {
                            currentCall = call;
                        }
                        response = call.execute();
                        // Any code other than 200 counts as failure and moves to the next URL.
                        // response keeps the last reply received, even if a later URL then throws.
                        success = response != null && response.code() == 200;
                        if (success) {
                            textBlock = handleResult(response, scale);
                            break;
                        }
                    } catch (IOException error) {
                        HmsLogger.warn(TAG, "Error===>" + error.getMessage());
                        // Cancellation from stop surfaces as an IOException. It ends the loop
                        // instead of moving to the next URL.
                        if (call != null && call.isCanceled()) {
                            break;
                        }
                    }
                }
                // Failure mapping: no reply from any URL gives one error; a last reply of 401 is
                // split by the error body into token invalid or auth failure; any other last
                // status gives the generic detection error.
                if (!success) {
                    if (response == null) {
                        throw new MLException("Cloud document detection failed.", 3);
                    } else if (response.code() == 401) {
                        if (isTokenInvalid(response.errorBody())) {
                            throw new MLException("Token is invalid or expired.", 19);
                        }
                        throw new MLException("Cloud document detection failed.", 15);
                    }
                    throw new MLException("Cloud document detection failed.", 3);
                }
                return textBlock;
            }
        });
    }

    @Override
    public void close() {
        stop();
    }

    /**
     * stop analyzer
     */
    public synchronized void stop() {
        // Cancels only a call that has started and is not already cancelled, then clears the
        // reference. With nothing in flight, it does nothing.
        if (currentCall == null || currentCall.isCanceled() || !currentCall.isExecuted()) {
            return;
        }
        currentCall.cancel();
        currentCall = null;
    }
}
