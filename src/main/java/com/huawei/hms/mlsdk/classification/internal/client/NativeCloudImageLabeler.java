/*
 * Sends an image to a remote labeling service over REST and turns the JSON reply into
 * classifications filtered by the setting's minimum possibility. Both entry points can require a
 * certificate fingerprint, then call getClassifications. That method checks the request headers,
 * shrinks the bitmap to 300 by 300, Base64-encodes it into a JSON body and tries each configured
 * server URL in order until one returns HTTP 200. handleResult then checks the service's retCode
 * and maps the known failures to MLException codes. analyseFrame swallows any failure and returns
 * an empty array, while asyncAnalyseFrame lets the exception fail the Task.
 */
package com.huawei.hms.mlsdk.classification.internal.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import lib.platform.ml.common.base.util.BitmapUtils;
import lib.platform.ml.base.core.util.HmsLogger;
import lib.platform.ml.common.server.ServerUrlHelper;

import okhttp3.ResponseBody;

import com.huawei.hms.mlsdk.classification.MLImageClassification;
import com.huawei.hms.mlsdk.classification.MLRemoteClassificationAnalyzerSetting;
import com.huawei.hms.mlsdk.classification.internal.client.bo.CloudImageLabelRequest;
import com.huawei.hms.mlsdk.classification.internal.client.bo.CloudImageLabelResponse;
import com.huawei.hms.mlsdk.classification.internal.client.bo.LabelResult;
import com.huawei.hms.mlsdk.cloud.RemoteRequestService;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.internal.client.rest.RestClientManager;
import com.huawei.hms.mlsdk.internal.client.rest.RestErrorResponse;
import com.huawei.hms.mlsdk.internal.client.rest.RestRequest;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class NativeCloudImageLabeler {
    private static final String TAG = "NativeCloudImageLabeler";

    private static final String FAILED_MASSAGE = "Failed to detect cloud classification.";

    private static final int RESIZE_QUALITY = 100;

    private static final int BITMAP_WIDTH = 300;

    private static final int CODE_SUCCESS = 200;

    /**
     * Minimum score copied from the setting at construction; handleResult keeps scores greater
     * than or equal to it.
     */
    private final float possibility;

    private MLApplication app;

    private MLRemoteClassificationAnalyzerSetting setting;

    public NativeCloudImageLabeler(MLApplication app, MLRemoteClassificationAnalyzerSetting setting) {
        this.possibility = setting.getMinAcceptablePossibility();
        this.app = app;
        this.setting = setting;
    }

    /**
     * Compresses with quality 100 and encodes with NO_WRAP, so the Base64 string has no line
     * breaks inside the JSON body.
     */
    private String base64Img(Bitmap bitmap) {
        byte[] bytes = BitmapUtils.compressBitmap(bitmap, RESIZE_QUALITY);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private List<MLImageClassification> getClassifications(
            Bitmap bitmap) throws MLException {
        // The URL lookup uses the global MLApplication instance, not the app passed to the
        // constructor.
        Context context = MLApplication.getInstance().getAppContext();
        List<String> urlList = ServerUrlHelper.parseUrls(ServerUrlHelper.getUrls(context, false));
        // With no URLs there is nothing to try, so this fails before the image is encoded.
        if (urlList.isEmpty()) {
            throw new MLException("UrlList is empty, failed to detect classification.", 2);
        }
        RestRequest request = new RestRequest.Builder().build();
        Map<String, String> mapHeader = request.getHeaders();
        if (isHeaderInvalidate(mapHeader)) {
            throw new MLException("Header param error, failed to detect classification.", 2);
        }
        // The image is encoded once, and the same body is sent to every URL.
        String params = packageParamJson(base64Img(resizeImage(bitmap)));
        List<MLImageClassification> classificationList = null;
        // Holds the last response received; a URL that throws IOException leaves it unchanged, so
        // an earlier response can still decide the error below.
        Response<String> response = null;
        boolean success = false;
        // Try each service URL until one answers successfully
        for (String url : urlList) {
            try {
                RemoteRequestService requestService = RestClientManager.getInstance().getClient(url)
                        .create(RemoteRequestService.class);
                response = requestService.detect("/v1/image/recognition/label",
                        mapHeader, params).execute();

                // Only HTTP 200 counts as success, and any other status moves on to the next URL.
                // An MLException from handleResult is not caught here, so it ends the loop at
                // once.
                success = response != null && response.code() == CODE_SUCCESS;
                if (success) {
                    classificationList = handleResult(response);
                    break;
                }
            } catch (IOException e) {
                HmsLogger.error(TAG, "Error===>" + e.getMessage());
            }
        }
        if (success) {
            return classificationList;
        }

        // Error chosen after every URL has failed: a final 401 whose body carries the token error
        // code gives 19, any other 401 gives 15, and every other outcome, including no response at
        // all, gives 3.
        if (response != null && response.code() == 401) {
            if (isTokenInvalid(response.errorBody())) {
                throw new MLException("Token is invalid or expired.", 19);
            } else {
                throw new MLException("Cloud image classification failed.", 15);
            }
        }

        throw new MLException("Cloud image classification failed.", 3);
    }

    private List<MLImageClassification> handleResult(Response<String> response) throws MLException {
        List<MLImageClassification> classificationList = new ArrayList<>();
        // Repeats the caller's 200 check, since a 200 response counts as successful.
        if (!response.isSuccessful()) {
            throw new MLException("Get cloud response failed.", 2);
        }
        String resultString = response.body();
        // retCode 0 means success. Each listed code maps to a specific exception, and any other
        // nonzero value falls through to the generic internal error; for example, retCode 2002
        // throws with code 5.
        int retCode = JsonParser.parseString(resultString).getAsJsonObject().get("retCode").getAsInt();
        if (retCode != 0) {
            switch (retCode) {
                case 2005:
                    throw new MLException("Picture is not recognized.", 2);
                case 2001:
                    throw new MLException("Identity authentication required.",
                            15);
                case 2002:
                    throw new MLException("Incorrect parameter. This exception is irrelevant to services.",
                            5);
                case 4005:
                    throw new MLException("The project has been out of credit and grace period is over.",
                            9);
                case 4006:
                    throw new MLException("Please subscribe package first on https://developer.example.",
                            9);
                case 4007:
                    throw new MLException("The free quota has been used up,please upgrade package on https://developer.example.",
                            9);
                default:
                    break;
            }
            throw new MLException("Internal error.", 2);
        }

        Gson gson = new Gson();
        CloudImageLabelResponse descendResponse =
                gson.fromJson(resultString, CloudImageLabelResponse.class);

        List<LabelResult> responseList = descendResponse.getResponses();

        // A success retCode with no label entries is treated as a failure rather than as an empty
        // result.
        if (responseList == null || responseList.isEmpty()) {
            throw new MLException("Cloud service return the empty result.", 2);
        }

        // Filters by threshold: with a minimum of 0.5, scores 0.8 and 0.5 are kept and 0.3 is
        // dropped, and kept entries stay in the service's order.
        for (LabelResult classificationResult : responseList) {
            String name = classificationResult.getDescription();
            float possibility = Float.parseFloat(String.valueOf(classificationResult.getScore()));
            if (this.possibility <= possibility) {
                classificationList.add(new MLImageClassification(name, possibility, ""));
            }
        }
        return classificationList;
    }

    /**
     * Returns true, and logs which field failed, when appId is empty, when the Authorization value
     * is empty after every "Bearer " is removed, or when X-Package-Name is empty.
     */
    private boolean isHeaderInvalidate(Map<String, String> headerMap) {
        String appId = headerMap.get("appId");
        if (appId == null || appId.isEmpty()) {
            HmsLogger.error(TAG, "header app_id is empty");
            return true;
        }
        String apiKey = headerMap.get("Authorization");
        apiKey = apiKey.replace("Bearer ", "");

        if (apiKey.isEmpty()) {
            HmsLogger.error(TAG, "header file api_key is empty");
            return true;
        }
        String packageName = headerMap.get("X-Package-Name");
        if (packageName == null || packageName.isEmpty()) {
            HmsLogger.error(TAG, "header file package_name is empty");
            return true;
        }
        return false;
    }

    /**
     * Reads the whole error body, which consumes it. A missing, unreadable, empty or malformed
     * body counts as not a token error, so the caller falls back to code 15.
     */
    private boolean isTokenInvalid(ResponseBody responseBody) {
        if (responseBody == null) {
            return false;
        }

        String rawStr;
        try {
            rawStr = responseBody.string();
        } catch (IOException e) {
            return false;
        }

        if (TextUtils.isEmpty(rawStr)) {
            return false;
        }

        try {
            RestErrorResponse restErrorResponse = new Gson().fromJson(rawStr, RestErrorResponse.class);
            return "001001".equals(restErrorResponse.getRetCode());
        } catch (JsonSyntaxException e) {
            return false;
        }
    }

    /**
     * The request body carries the Base64 image and the setting's largest number of returns,
     * serialized by Gson from CloudImageLabelRequest.
     */
    private String packageParamJson(String base64Str) {
        int maxReturns = setting.getLargestNumOfReturns();
        Gson gson = new Gson();
        return gson.toJson(
                new CloudImageLabelRequest(base64Str, maxReturns));
    }

    /**
     * Scales to a fixed 300 by 300 with filtering and ignores aspect ratio, so a 1200 by 600 image
     * is squashed into a square.
     */
    private Bitmap resizeImage(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, BITMAP_WIDTH, BITMAP_WIDTH, true);
    }

    /**
     * Obtains a possible image classification result.
     */
    public SparseArray<MLImageClassification> analyseFrame(Bitmap bitmap) {
        SparseArray<MLImageClassification> classifications = new SparseArray<>();
        List<MLImageClassification> responseList = new ArrayList<>();
        // Any exception, including a failed fingerprint check, is only logged; responseList then
        // stays empty, so the caller gets an empty array instead of an error.
        try {
            if (setting.isEnableFingerprintVerification()) {
                String signature = app.getAppSetting().getCertFingerprint();
                if (signature == null || signature.isEmpty()) {
                    throw new MLException(FAILED_MASSAGE, 2);
                }
            }
            responseList = getClassifications(bitmap);
        } catch (Exception e) {
            HmsLogger.error(TAG, "Failed to detect cloud classification."
                    + e.getMessage());
        }

        // Keys are positions 0 to n-1 in the filtered list.
        for (int i = 0; i < responseList.size(); i++) {
            classifications.put(i, responseList.get(i));
        }
        return classifications;
    }

    /**
     * asynchronous processing
     */
    public Task<List<MLImageClassification>>
    asyncAnalyseFrame(Bitmap bitmap) {
        HmsLogger.info(TAG, "analyzePic");
        // Runs the whole request off the calling thread, and any exception thrown in call becomes
        // the Task's failure.
        return Tasks.callInBackground(new Callable<List<MLImageClassification>>() {
            @Override
            public List<MLImageClassification> call() throws MLException {
                // The certificate fingerprint is checked here and in analyseFrame. With verification
                // enabled and no fingerprint, the task fails with code 2 before any request is
                // made.
                if (setting.isEnableFingerprintVerification()) {
                    String signature = app.getAppSetting().getCertFingerprint();
                    if (signature == null || signature.isEmpty()) {
                        throw new MLException(FAILED_MASSAGE, 2);
                    }
                }
                return getClassifications(bitmap);
            }
        });
    }

    /**
     * This labeler holds no connection or other resource to release, so stopping a cloud analyzer
     * has no effect here.
     */
    public void close() {
        // Nothing to do
    }

}
