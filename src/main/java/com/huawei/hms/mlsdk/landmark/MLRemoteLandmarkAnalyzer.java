/*
 * Sends an image to the cloud landmark service and turns the reply into MLRemoteLandmark objects.
 * create returns one analyzer per app key and setting from a static cache. asyncAnalyseFrame does
 * all its work on a background task: it checks the fingerprint, server URLs and headers, shrinks
 * the image, sends it as Base64 JSON to each server URL in turn, and maps the reply or the failure
 * to a result or an MLException. The in-flight call is kept in currentCall under this object's
 * lock so that stop and close can cancel it from another thread.
 */
package com.huawei.hms.mlsdk.landmark;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import lib.platform.ml.common.base.util.BitmapUtils;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import lib.platform.ml.base.core.util.HmsLogger;
import lib.platform.ml.common.server.ServerUrlHelper;

import okhttp3.ResponseBody;

import com.huawei.hms.mlsdk.cloud.RemoteRequestService;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLCoordinate;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.internal.client.rest.RestClient;
import com.huawei.hms.mlsdk.internal.client.rest.RestClientManager;
import com.huawei.hms.mlsdk.internal.client.rest.RestErrorResponse;
import com.huawei.hms.mlsdk.internal.client.rest.RestRequest;
import com.huawei.hms.mlsdk.landmark.bo.LandMarkResponse;
import com.huawei.hms.mlsdk.landmark.bo.LandMarkResult;
import com.huawei.hms.mlsdk.landmark.bo.Location;
import com.huawei.hms.mlsdk.landmark.bo.Vertex;
import com.huawei.hms.mlsdk.mlvision.StringBuilderFactory;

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
 * Cloud landmark analyser.
 *
 * <p>It can obtain a maximum of {@link MLRemoteLandmarkAnalyzerSetting#getLargestNumOfReturns()} landmarks and their positions in an image.</p>
 */
public class MLRemoteLandmarkAnalyzer implements Closeable {
    private static final String TAG = "MLRemoteLandmarkAnalyzer";
    /**
     * Entries are added by create and never removed in this class, so a cached analyzer stays in
     * the map as long as the class is loaded.
     */
    private static Map<AppSettingHolder<MLRemoteLandmarkAnalyzerSetting>, MLRemoteLandmarkAnalyzer> appSettingAnalyzerMap = new HashMap<>();

    private MLRemoteLandmarkAnalyzerSetting setting;
    private MLApplication app;
    /**
     * Written by the background loop and read by stop, both while holding this object's lock.
     */
    private Call<String> currentCall;

    private MLRemoteLandmarkAnalyzer(MLApplication app,
                                      MLRemoteLandmarkAnalyzerSetting setting) {
        this.app = app;
        this.setting = setting;
    }

    /**
     * Synchronized on the class so that lookup and insertion happen as one step; a holder already
     * in the map returns the earlier analyzer, keeping its original app and setting.
     */
    public static synchronized MLRemoteLandmarkAnalyzer create(
            MLApplication app, MLRemoteLandmarkAnalyzerSetting setting) {
        AppSettingHolder<MLRemoteLandmarkAnalyzerSetting> mlRemoteLandmarkAnalyzerAppSettingHolder = AppSettingHolder.create(app.getUniqueKey(), setting);
        MLRemoteLandmarkAnalyzer analyzer = appSettingAnalyzerMap.get(mlRemoteLandmarkAnalyzerAppSettingHolder);
        if (analyzer == null) {
            analyzer = new MLRemoteLandmarkAnalyzer(app, setting);
            appSettingAnalyzerMap.put(mlRemoteLandmarkAnalyzerAppSettingHolder, analyzer);
        }
        return analyzer;
    }

    /**
     * Stops the ongoing analysis.
     */
    public synchronized void stop() {
        // Only a call that has started and is not yet canceled gets canceled; clearing the field
        // afterwards makes a second stop do nothing.
        if (currentCall != null && !currentCall.isCanceled() && this.currentCall.isExecuted()) {
            currentCall.cancel();
            currentCall = null;
        }
    }

    /**
     * Asynchronously detects landmarks in a provided image frame.
     *
     * @param frame MLFrame object
     */
    public Task<List<MLRemoteLandmark>> asyncAnalyseFrame(MLFrame frame) {
        // All work, including image scaling and network calls, runs inside the task passed to
        // Tasks.callInBackground. Failures surface as MLException.
        return Tasks.callInBackground(new Callable<List<MLRemoteLandmark>>() {
            @Override
            public List<MLRemoteLandmark> call() throws MLException {
                // With verification enabled, a missing or empty fingerprint fails with code 2
                // before any image or network work.
                if (setting.isEnableFingerprintVerification()) {
                    String certificateFingerprint = app.getAppSetting().getCertFingerprint();
                    if (certificateFingerprint == null || certificateFingerprint.isEmpty()) {
                        throw new MLException("Failed to detect cloud landmark.", 2);
                    }
                }

                // The URL list is read through the app context; an empty list fails with code 2
                // before any request is built.
                List<String> urlList = (ArrayList<String>) ServerUrlHelper.parseUrls(ServerUrlHelper.getUrls(MLApplication.getInstance().getAppContext(), false));
                if (urlList.isEmpty()) {
                    throw new MLException("UrlList is empty, fail to detect cloud landmark.", 2);
                }

                // Headers are built once here and reused unchanged for every URL attempt.
                RestRequest request = new RestRequest.Builder().build();
                Map<String, String> headers = request.getHeaders();
                if (isHeaderInvalidate(headers)) {
                    throw new MLException("Header param error, fail to detect cloud landmark.", 2);
                }

                Response<String> responseEntity = null;
                boolean isSuccess = false;
                List<MLRemoteLandmark> mLRemoteLandmarks = null;
                // The scale is taken from the original bitmap; resizeImage divides by it and
                // handleResult multiplies border coordinates by it, so borders come back in the
                // original image's pixels.
                double scale = calculateScale(frame.readBitmap());
                Bitmap outputBitmap = resizeImage(frame.readBitmap(), scale);
                String imgBase64 = base64Img(outputBitmap);
                String jsonParam = packageParamJson(imgBase64, setting.getLargestNumOfReturns());
                // URLs are tried in order and the first HTTP 200 ends the loop. An IOException that
                // is not a cancellation, or a non-200 response, moves on to the next URL. A
                // cancelled call ends the loop. Only the last response is kept for the error
                // mapping below. An MLException from handleResult is not caught here and ends the
                // task.
                for (String url : urlList) {
                    Call<String> call = null;
                    try {
                        // The manager caches one client per URL, so repeated analyses reuse it.
                        RestClient restClient = RestClientManager.getInstance().getClient(url);
                        RemoteRequestService requestService = restClient.create(RemoteRequestService.class);
                        call = requestService.detect("v1/image/recognition/landmark", headers, jsonParam);
                        synchronized (MLRemoteLandmarkAnalyzer.this) {
                            currentCall = call;
                        }
                        // execute blocks this background thread until the server answers, the call
                        // fails, or stop cancels it.
                        responseEntity = call.execute();
                        isSuccess = ((responseEntity != null) && (responseEntity.code() == 200));
                        if (isSuccess) {
                            mLRemoteLandmarks = handleResult(responseEntity, scale);
                            break;
                        }
                    } catch (IOException e) {
                        HmsLogger.error(TAG, StringBuilderFactory.createBuilder("Error===>").append(e.getMessage()).toString());
                        // stop cancels currentCall, which makes execute throw an IOException; this
                        // check then ends the loop without trying the remaining URLs.
                        if (call != null && call.isCanceled()) {
                            break;
                        }
                    }
                }

                if (isSuccess) {
                    return mLRemoteLandmarks;
                }

                // Only the last response is examined: a 401 whose body carries the token-error
                // retCode gives code 19, any other 401 gives 15, and no response, other status
                // codes or a cancellation give 3.
                if ((responseEntity != null) && (responseEntity.code() == 401)) {
                    if(isTokenInvalid(responseEntity.errorBody())) {
                        throw new MLException("Token is invalid or expired.", 19);
                    } else {
                        throw new MLException("Cloud landmark detection failed.", 15);
                    }
                }

                throw new MLException("Cloud landmark detection failed.", 3);
            }
        });
    }

    @Override
    public void close() {
        // Closing does not remove the analyzer from the static map, so create with the same holder
        // still returns this instance.
        this.stop();
    }

    private String base64Img(Bitmap bitmap) {
        // NO_WRAP leaves out line breaks, so the Base64 text stays on one line inside the JSON
        // string.
        byte[] byteImg = BitmapUtils.compressBitmap(bitmap, 100);
        return Base64.encodeToString(byteImg, Base64.NO_WRAP);
    }

    private String packageParamJson(String imgBase64, int topNum) {
        // Base64 text has no quote or backslash, so inserting it with %s needs no escaping; topNum
        // is sent as a quoted string, so 5 becomes "topNum":"5".
        return String.format(Locale.ENGLISH, "{\"imgBase64\":\"%s\",\"topNum\":\"%s\"}", imgBase64, String.valueOf(topNum));
    }

    private List<MLRemoteLandmark> handleResult(Response<String> responseEntity, double scale) throws MLException {
        List<MLRemoteLandmark> mLRemoteLandmarks = new ArrayList<>();
        if (!responseEntity.isSuccessful()) {
            throw new MLException("Get cloud response failed.", 2);
        }
        String response = responseEntity.body();
        Gson gsonInstance = new Gson();
        LandMarkResponse landMarkResponse = gsonInstance.fromJson(response, LandMarkResponse.class);
        if (landMarkResponse == null) {
            throw new MLException("Cloud service return the empty result.", 2);
        }
        // Only retCode "0" yields results; each listed error code maps to its own message and
        // MLException code, and any other value gives code 2.
        if ("0".equals(landMarkResponse.getRetCode())) {
            for (LandMarkResult landMarkResult : landMarkResponse.getLandMarkResults()) {
                MLRemoteLandmark mLRemoteLandmark = new MLRemoteLandmark();
                // The landmark ID is always empty, and a missing description becomes "Unknown".
                mLRemoteLandmark.setLandmarkId("");
                mLRemoteLandmark.setLandmark(landMarkResult.getDescription() == null ? "Unknown" : landMarkResult.getDescription());
                mLRemoteLandmark.setPossibility(Float.parseFloat(String.valueOf(landMarkResult.getScore())));
                List<Vertex> vertices = landMarkResult.getVertices();
                if (vertices != null) {
                    // Vertex 0 gives the left and top edges and vertex 1 the right and bottom, so
                    // at least two vertices are expected; at scale 2.0, vertices (100, 50) and
                    // (300, 200) give Rect(200, 100, 600, 400).
                    mLRemoteLandmark.setBorder(new Rect((int) (vertices.get(0).getX() * scale), (int) (vertices.get(0).getY() * scale), (int) (vertices.get(1).getX() * scale), (int) (vertices.get(1).getY() * scale)));
                } else {
                    mLRemoteLandmark.setBorder(new Rect(0, 0, 0, 0));
                }
                List<Location> locations = landMarkResult.getLocations();
                List<MLCoordinate> mLCoordinates = new ArrayList<>();
                if (locations != null) {
                    for (Location location : locations) {
                        mLCoordinates.add(new MLCoordinate(location.getLatitude(), location.getLongitude()));
                    }
                } else {
                    // Without locations a single (0, 0) coordinate is stored, so the position list
                    // is never empty.
                    mLCoordinates.add(new MLCoordinate(0.0, 0.0));
                }
                mLRemoteLandmark.setPositionInfos(mLCoordinates);
                mLRemoteLandmarks.add(mLRemoteLandmark);
            }
            return mLRemoteLandmarks;
        } else if ("2001".equals(landMarkResponse.getRetCode())) {
            throw new MLException("Identity authentication required.", 15);
        } else if ("2002".equals(landMarkResponse.getRetCode())) {
            throw new MLException("Incorrect parameter. This exception is irrelevant to services.", 5);
        } else if ("2005".equals(landMarkResponse.getRetCode())) {
            throw new MLException("Picture is not recognized.", 2);
        } else if ("4005".equals(landMarkResponse.getRetCode())) {
            throw new MLException("The project has been out of credit and grace period is over.", 9);
        } else if ("4006".equals(landMarkResponse.getRetCode())) {
            throw new MLException("Please subscribe package first on https://developer.huawei.com.", 9);
        } else if ("4007".equals(landMarkResponse.getRetCode())) {
            throw new MLException("The free quota has been used up,please upgrade package on https://developer.huawei.com.", 9);
        } else {
            throw new MLException("Internal error.", 2);
        }
    }

    private Bitmap resizeImage(Bitmap sourceBitmap, double scale) {
        // Dividing by the scale brings the shorter side to 640 pixels, and the int casts truncate:
        // 1000x700 gives scale 1.09375 and an output of 914x640.
        double outputBitmapWidth = (double) sourceBitmap.getWidth() / scale;
        double outputBitmapHeight = (double) sourceBitmap.getHeight() / scale;
        return Bitmap.createScaledBitmap(sourceBitmap, (int) outputBitmapWidth, (int) outputBitmapHeight, true);
    }

    private double calculateScale(Bitmap sourceBitmap) {
        // Images whose shorter side is under 640 keep scale 1 and are not enlarged: 480x360 gives
        // 0.5625, which is raised to 1.
        double scale = Math.min(sourceBitmap.getWidth(), sourceBitmap.getHeight()) * 1.0f / 640;
        if (scale < 1) {
            scale = 1;
        }
        return scale;
    }

    private boolean isHeaderInvalidate(Map<String, String> headers) {
        // Returns true at the first missing value, checking appId, then the token, then the
        // package name, and logs which one was missing.
        if (headers.get("appId") == null || headers.get("appId").isEmpty()) {
            HmsLogger.error(TAG, "header app_id is empty");
            return true;
        }
        // The Bearer prefix is removed so that an empty token fails the check.
        String api_key = headers.get("Authorization").replace("Bearer ", "");
        if (api_key.isEmpty()) {
            HmsLogger.error(TAG, "header file api_key is empty");
            return true;
        }
        if (headers.get("X-Package-Name") == null || headers.get("X-Package-Name").isEmpty()) {
            HmsLogger.error(TAG, "header file package_name is empty");
            return true;
        }
        return false;
    }

    /**
     * True only when the body parses and its retCode is "001001". A null or empty body, an
     * IOException while reading, or a JsonSyntaxException from parsing all give false.
     */
    private boolean isTokenInvalid(ResponseBody responseBody) {
        if (responseBody == null) {
            return false;
        }

        String body = null;
        try {
            // string() reads the whole body, and in OkHttp a body can be consumed only once.
            body = responseBody.string();

            if (TextUtils.isEmpty(body)) {
                return false;
            }

            Gson gsonInstance = new Gson();
            RestErrorResponse restErrorResponse = gsonInstance.fromJson(body, RestErrorResponse.class);
            return "001001".equals(restErrorResponse.getRetCode());
        } catch (IOException e) {
            return false;
        } catch (JsonSyntaxException jsonException) {
            return false;
        }
    }
}
