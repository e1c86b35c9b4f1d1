/*
 * Sends a frame to a cloud product-search service and turns the reply into MLProductVisionSearch
 * objects. create caches one analyzer per application and setting. analyseFrame and
 * asyncAnalyseFrame both run detectProducts, which checks the fingerprint setting, region client,
 * URL list and request headers, shrinks and compresses the bitmap, Base64-encodes it into a JSON
 * body and posts it to each service URL in turn. parseSnapShopResponse maps a successful reply to
 * results, scaling boxes back to the original size, and maps error codes to MLException codes.
 * stop() cancels the call that detectProducts stores in pendingTask.
 */
package com.huawei.hms.mlsdk.productvisionsearch.cloud;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import lib.platform.ml.common.server.ServerUrlHelper;

import okhttp3.ResponseBody;

import com.huawei.hms.framework.network.grs.GrsClient;
import lib.platform.ml.common.base.util.BitmapUtils;
import lib.platform.ml.base.core.util.HmsLogger;
import com.huawei.hms.mlsdk.cloud.RemoteRequestService;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dynamic.CollectionUtils;
import com.huawei.hms.mlsdk.internal.client.rest.RestClientManager;
import com.huawei.hms.mlsdk.internal.client.rest.RestErrorResponse;
import com.huawei.hms.mlsdk.internal.client.rest.RestRequest;
import com.huawei.hms.mlsdk.mlvision.StringBuilderFactory;
import com.huawei.hms.mlsdk.productvisionsearch.MLProductVisionSearch;
import com.huawei.hms.mlsdk.productvisionsearch.MLVisionSearchProduct;
import com.huawei.hms.mlsdk.productvisionsearch.MLVisionSearchProductImage;
import com.huawei.hms.mlsdk.productvisionsearch.cloud.bo.BoxResult;
import com.huawei.hms.mlsdk.productvisionsearch.cloud.bo.ImageResult;
import com.huawei.hms.mlsdk.productvisionsearch.cloud.bo.ProductResult;
import com.huawei.hms.mlsdk.productvisionsearch.cloud.bo.SnapShopResponse;
import com.huawei.hms.mlsdk.productvisionsearch.cloud.bo.SnapShopResult;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class MLRemoteProductVisionSearchAnalyzer
{
    /**
     * Cache of analyzers keyed by the application's unique key plus the setting. Because the
     * setting's equals and hashCode cover all its fields, two equal settings for the same
     * application share one instance, and with it one pendingTask.
     */
    private static Map<AppSettingHolder<MLRemoteProductVisionSearchAnalyzerSetting>, MLRemoteProductVisionSearchAnalyzer> analyzers = new HashMap();

    private MLApplication application;

    private MLRemoteProductVisionSearchAnalyzerSetting setting;

    private GrsClient grsClient;

    /**
     * Call currently being executed by detectProducts, kept so that stop() on another thread can
     * cancel it; it is written and read under the instance lock.
     */
    private Call<String> pendingTask;

    private MLRemoteProductVisionSearchAnalyzer(MLApplication application, MLRemoteProductVisionSearchAnalyzerSetting setting)
    {
        this.application = application;
        this.setting = setting;
        // The GRS client is resolved once, from the setting's region code; detectProducts refuses
        // to run if it came back null.
        this.grsClient = ServerUrlHelper.getGrsClient(application.getAppContext(), setting.getRegionCode());
    }

    /**
     * Synchronized on the class so that concurrent callers can't both miss the cache and build two
     * analyzers for the same key.
     */
    public static synchronized MLRemoteProductVisionSearchAnalyzer create(MLApplication application, MLRemoteProductVisionSearchAnalyzerSetting setting)
    {
        AppSettingHolder<MLRemoteProductVisionSearchAnalyzerSetting> appSettingHolder =
                AppSettingHolder.create(application.getUniqueKey(), setting);
        MLRemoteProductVisionSearchAnalyzer analyzer = analyzers.get(appSettingHolder);
        if (analyzer == null)
        {
            analyzer = new MLRemoteProductVisionSearchAnalyzer(application, setting);
            analyzers.put(appSettingHolder, analyzer);
        }
        return analyzer;
    }

    /**
     * Runs detectProducts on the calling thread, which waits through image encoding and every URL
     * attempt.
     */
    public List<MLProductVisionSearch> analyseFrame(MLFrame frame)
            throws MLException
    {
        HmsLogger.info("RProductVisionSearch", "analyseFrame");
        return detectProducts(frame);
    }

    /**
     * Wraps detectProducts in a Callable handed to Tasks.callInBackground, so the work leaves the
     * calling thread; the frame is final so that the Callable can capture it.
     */
    public Task<List<MLProductVisionSearch>> asyncAnalyseFrame(final MLFrame frame)
    {
        HmsLogger.info("RProductVisionSearch", "asyncAnalyseFrame");

        Callable<List<MLProductVisionSearch>> task = new Callable<List<MLProductVisionSearch>>()
        {
            public List<MLProductVisionSearch> call() throws MLException
            {
                return detectProducts(frame);
            }
        };
        return Tasks.callInBackground(task);
    }

    /**
     * Cancels the in-flight call only when it has started executing and isn't already cancelled,
     * then clears the field. A cancelled call makes execute() throw an IOException, which the loop
     * in detectProducts treats as the signal to stop trying further URLs.
     */
    public synchronized void stop()
    {
        if ((this.pendingTask != null) && (!this.pendingTask.isCanceled()) && (this.pendingTask.isExecuted()))
        {
            this.pendingTask.cancel();
            this.pendingTask = null;
        }
    }

    /**
     * Checks run before any work, in this order: fingerprint, GRS client, URL list, request
     * headers. Each failure throws before the bitmap is read.
     */
    private List<MLProductVisionSearch> detectProducts(MLFrame frame)
            throws MLException
    {
        if ((this.setting.isEnableFingerprintVerification()) && (TextUtils.isEmpty(this.application.getAppSetting()
                .getCertFingerprint())))
        {
            throw new MLException("Failed to detect cloud product vision search.", 2);
        }
        if (this.grsClient == null) {
            throw new MLException("region is required.", 5);
        }
        List<String> urlList = ServerUrlHelper.parseUrls(ServerUrlHelper.getUrls(this.grsClient));
        if (CollectionUtils.isEmpty(urlList)) {
            throw new MLException("UrlList is empty, fail to detect cloud product vision search.", 2);
        }
        // Headers come from a freshly built RestRequest, and the same map is sent with every URL
        // attempt.
        RestRequest restRequest = new RestRequest.Builder().build();
        Map<String, String> headers = restRequest.getHeaders();

        // The three header checks are nested, so only the first missing value is logged. isInvalid
        // is false again by the time the 401 handling reuses it, since a true value throws here.
        boolean isInvalid = false;
        String appId = headers.get("appId");
        if ((appId == null) || (appId.isEmpty()))
        {
            HmsLogger.error("RProductVisionSearch", "header app_id is empty");
            isInvalid = true;
        }
        else
        {
            // The key is the Authorization value with its "Bearer " prefix removed, so a header
            // holding only that prefix counts as empty.
            String key = headers.get("Authorization").replace("Bearer ", "");
            if (key.isEmpty())
            {
                HmsLogger.error("RProductVisionSearch", "header file api_key is empty");
                isInvalid = true;
            }
            else
            {
                String packageName = headers.get("X-Package-Name");
                if ((packageName == null) || (packageName.isEmpty()))
                {
                    HmsLogger.error("RProductVisionSearch", "header file package_name is empty");
                    isInvalid = true;
                }
            }
        }
        if (isInvalid) {
            throw new MLException("Header param error, fail to detect cloud product vision search.", 2);
        }
        String productSetId = this.setting.getProductSetId();
        if (!TextUtils.isEmpty(productSetId)) {}
        byte[] jpegData0 = null;

        int filterSize = 640;
        int expectedQuality = 90;
        int expectedKb = 100;

        Bitmap oBitmap = frame.readBitmap();

        // Scaling uses the shorter side. For example, a 1280x960 bitmap gives 960/640 = 1.5 and is
        // resized to 853x640, while a 400x300 bitmap gives about 0.47, which is clamped to 1.0,
        // and is sent at full size.
        float minSize = Math.min(oBitmap.getWidth(), oBitmap.getHeight());
        float maxSize = filterSize;

        // Only downscale: images whose shorter side is below 640 keep their size
        float scaleFactor = minSize * 1.0F / maxSize;
        if (scaleFactor < 1.0F) {
            scaleFactor = 1.0F;
        }
        HmsLogger.info("RProductVisionSearch", "calcByLongSize = " + false + ", scaleFactor = " + scaleFactor);
        oBitmap = frame.readBitmap();
        // The divided sizes are truncated by the int casts. The same scaleFactor is passed to
        // parseSnapShopResponse to map returned boxes back to the original bitmap.
        double scaledWidth = (double) oBitmap.getWidth() / scaleFactor;
        double scaledHeight = (double) oBitmap.getHeight() / scaleFactor;

        Bitmap fBitmap = Bitmap.createScaledBitmap(oBitmap, (int)scaledWidth, (int)scaledHeight, true);
        byte[] jpegData1 = BitmapUtils.compressBitmap(fBitmap, expectedKb);

        HmsLogger.info("RProductVisionSearch", "width = " + fBitmap.getWidth() + ", height = " + fBitmap.getHeight() +
                ", expected kb = " + expectedKb + ", expected quality = " + expectedQuality + ", conditionalCompression = " +
                false + ", original kb = " + jpegData1.length / 1024);
        // The upload is this compression of the scaled bitmap with expectedQuality.
        jpegData0 = BitmapUtils.compressBitmap(fBitmap, expectedQuality);
        HmsLogger.info("RProductVisionSearch", "width = " + fBitmap.getWidth() + ", height = " + fBitmap.getHeight() + ", resized kb = " + jpegData0.length / 1024);

        // Flag 2 is Base64.NO_WRAP, so the string has no line breaks inside the JSON value.
        String imageBase64 = Base64.encodeToString(jpegData0, 2);
        MLRemoteProductVisionSearchAnalyzerSetting requestSetting = 
                this.setting;
        // In the request body, topNum is the setting's return limit of 1 to 100 and globalRegion
        // carries the border-extract flag. A null productSetId or classType is written as JSON
        // null.
        JsonObject params = new JsonObject();
        params.addProperty("imgBase64", imageBase64);
        params.addProperty("topNum", requestSetting.getLargestNumOfReturns());
        params.addProperty("productSetId", requestSetting.getProductSetId());
        params.addProperty("globalRegion", requestSetting.isEnableBorderExtract());
        params.addProperty("classType", requestSetting.getClassType());

        String jsonString = params.toString();

        Response<String> response = null;

        List<MLProductVisionSearch> results = new ArrayList();
        boolean success = false;
        // URLs are tried in order. A reply whose code() is not 200, or an IOException that is not a
        // cancellation, moves on to the next URL; a cancelled call ends the loop. The first 200
        // reply is parsed and ends the loop. An MLException from parsing it propagates without
        // trying further URLs.
        for (String serviceUrl : urlList) {
            Call<String> call = null;
            try
            {
                HmsLogger.info("RProductVisionSearch", "request start, url = " + serviceUrl);
                // Each URL gets its own client and call to the same path, with the same headers
                // and body.
                call = RestClientManager.getInstance().getClient(serviceUrl).create(RemoteRequestService.class)
                        .detect("v1/image/recognition/snapshop", headers, jsonString);
                // Publishing the call under the lock lets stop() see and cancel it while execute()
                // blocks below.
                synchronized (this) {
                    this.pendingTask = call;
                }
                response = call.execute();

                // A null reply also counts as a failure. response keeps the last reply received
                // from any URL, and the failure handling after the loop inspects it.
                success = (response != null && response.code() == 200);
                HmsLogger.info("RProductVisionSearch", "request end, success = " + success);

                if (!success) {
                    continue;
                }

                results = parseSnapShopResponse(response, scaleFactor);
                HmsLogger.info("RProductVisionSearch", "request handleResult OK, size = " + results.size());

                break;
            }
            catch (IOException e)
            {
                HmsLogger.error("RProductVisionSearch", "IOException e: " + e.getMessage());
                // call is still null when creating it threw, and in that case the next URL is
                // tried.
                if (call != null && call.isCanceled()) {
                    break;
                }
            }
        }

        if (success) {
            return results;
        }

        // The error body is read only when the last reply's code() is 401. No reply at all, or any
        // other value, throws with code 3.
        if ((response == null) || (response.code() != 401))
        {
            throw new MLException("Cloud product vision search failed.", 3);
        }

        HmsLogger.info("RProductVisionSearch", "failed message = " + response.message() + ", code = " + response.code());

        // The error body is read once with string(). A body that can't be read or isn't valid JSON
        // leaves isInvalid false and ends in code 15.
        ResponseBody responseBody = response.errorBody();
        if (responseBody != null) {
            try
            {
                String errorString = responseBody.string();
                if (!TextUtils.isEmpty(errorString))
                {
                    Gson gson = new Gson();
                    RestErrorResponse errorResponse = gson
                            .fromJson(errorString, RestErrorResponse.class);
                    // Only a retCode equal to this one is treated as an invalid token and gives
                    // code 19; any other retCode, or none, gives code 15.
                    if (errorResponse.getRetCode() != null) {
                        isInvalid = "001001".equals(errorResponse.getRetCode());
                    }
                }
            }
            catch (IOException ignored)
            {
                // unreadable error body: reported as a generic failure below
            }
            catch (JsonSyntaxException ignored) {}
        }
        if (isInvalid) {
            throw new MLException("Token is invalid or expired.", 19);
        }
        throw new MLException("Cloud product vision search failed.", 15);
    }

    /**
     * Converts a 200 reply's JSON body into result objects. Gson returns null for a null body,
     * which throws code 2. A retCode of "0" yields the results. Each other listed retCode maps to
     * its own message and MLException code, and any unlisted retCode, including null, throws code
     * 2 with the code in the message.
     */
    private List<MLProductVisionSearch> parseSnapShopResponse(Response<String> response, double scaleFactor)
            throws MLException
    {
        List<MLProductVisionSearch> result = new ArrayList();

        String responseBodyString = response.body();

        Gson gson = new Gson();
        SnapShopResponse snapShopResponse = gson
                .fromJson(responseBodyString, SnapShopResponse.class);
        if (snapShopResponse == null) {
            throw new MLException("Cloud service return the empty result.", 2);
        }
        HmsLogger.info("RProductVisionSearch", "handleResult message = " + snapShopResponse.getRetMsg() + ", code = " + snapShopResponse
                .getRetCode());
        if ("0".equals(snapShopResponse.getRetCode()))
        {
            List<SnapShopResult> snapShopResults = snapShopResponse.getResults();
            // No results on a success reply is not an error: the caller gets an empty list.
            if (CollectionUtils.isEmpty(snapShopResults)) {
                return result;
            }
            for (SnapShopResult snapShopResult : snapShopResults)
            {
                MLProductVisionSearch productVisionSearch = new MLProductVisionSearch();

                // Missing or empty types become "UNKNOWN", so every object has a type.
                String type = "UNKNOWN";
                if (!TextUtils.isEmpty(snapShopResult.getType())) {
                    type = snapShopResult.getType();
                }
                productVisionSearch.setType(type);

                BoxResult boxResult = snapShopResult.getBox();
                if (boxResult != null)
                {
                    double left = boxResult.getLeft();
                    double top = boxResult.getTop();
                    double right = boxResult.getRight();
                    double bottom = boxResult.getBottom();

                    // Box edges are in the scaled image's pixels; multiplying by scaleFactor and
                    // truncating maps them back. For example, left 100 with a factor of 1.5
                    // becomes 150.
                    Rect border = new Rect((int)(left * scaleFactor), (int)(top * scaleFactor), (int)(right * scaleFactor), (int)(bottom * scaleFactor));
                    productVisionSearch.setBorder(border);
                }
                else
                {
                    // Without a box the border is an all-zero Rect, so the border is never null.
                    productVisionSearch.setBorder(new Rect());
                }
                List<MLVisionSearchProduct> productList = new ArrayList();
                if (!CollectionUtils.isEmpty(snapShopResult.getProducts())) {
                    for (ProductResult productResult : snapShopResult.getProducts())
                    {
                        MLVisionSearchProduct visionSearchProduct = new MLVisionSearchProduct();
                        String productId = productResult.getProductId();
                        visionSearchProduct.setProductId(productId);

                        List<MLVisionSearchProductImage> imageList = new ArrayList();
                        if (!CollectionUtils.isEmpty(productResult.getImages())) {
                            for (ImageResult imageResult : productResult.getImages())
                            {
                                MLVisionSearchProductImage productImage = new MLVisionSearchProductImage();
                                // Each image carries its parent product's id, copied from the
                                // product entry.
                                productImage.setProductId(productId);
                                String imageId = imageResult.getImageId();
                                productImage.setImageId(imageId);
                                Float possibility = imageResult.getPossibility();
                                productImage.setPossibility(possibility);

                                imageList.add(productImage);
                            }
                        }
                        visionSearchProduct.setImageList(imageList);
                        String productUrl = productResult.getProductUrl();
                        visionSearchProduct.setProductUrl(productUrl);
                        String customContent = productResult.getCustomContent();
                        visionSearchProduct.setCustomContent(customContent);

                        productList.add(visionSearchProduct);
                    }
                }
                productVisionSearch.setProductList(productList);
                result.add(productVisionSearch);
            }
            return result;
        }
        if ("2001".equals(snapShopResponse.getRetCode())) {
            throw new MLException("Identity authentication required.", 15);
        }
        if ("2002".equals(snapShopResponse.getRetCode())) {
            throw new MLException("Incorrect parameter. This exception is irrelevant to services.", 5);
        }
        if ("2005".equals(snapShopResponse.getRetCode())) {
            throw new MLException("Picture is not recognized.", 2);
        }
        if ("2034".equals(snapShopResponse.getRetCode())) {
            throw new MLException("productSetId does not exist in the project", 5);
        }
        if ("4005".equals(snapShopResponse.getRetCode())) {
            throw new MLException("The project has been out of credit and grace period is over.", 9);
        }
        if ("4006".equals(snapShopResponse.getRetCode())) {
            throw new MLException("Please subscribe package first on https://developer.huawei.com.", 9);
        }
        if ("4007".equals(snapShopResponse.getRetCode())) {
            throw new MLException("The free quota has been used up,please upgrade package on https://developer.huawei.com.", 9);
        }
        if ("001001".equals(snapShopResponse.getRetCode())) {
            throw new MLException("Token is invalid or expired.", 19);
        }
        throw new MLException(StringBuilderFactory.createBuilder("Internal error, code = ")
                .append(snapShopResponse.getRetCode()).toString(), 2);
    }
}
