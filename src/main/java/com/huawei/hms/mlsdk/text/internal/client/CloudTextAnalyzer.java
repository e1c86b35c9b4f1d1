/*
 * Sends a bitmap to a cloud OCR service and turns the JSON reply into an MLText tree of blocks,
 * lines and words. processImage runs on a background task and first checks the fingerprint
 * setting, the service URLs and the request headers. It then shrinks the image by calculateScale,
 * wraps its Base64 text in a JSON body and posts it to each URL in turn until one returns HTTP
 * 200. handleResult parses the body by the setting's text density scene, either as a flat text
 * list or as documents of regions, sections, lines and terms. Every reply coordinate is multiplied
 * by the same scale so that boxes fit the original bitmap.
 */
package com.huawei.hms.mlsdk.text.internal.client;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import lib.platform.ml.common.base.util.BitmapUtils;
import lib.platform.ml.base.core.util.HmsLogger;
import lib.platform.ml.common.server.ServerUrlHelper;

import okhttp3.ResponseBody;

import com.huawei.hms.mlsdk.cloud.Coord;
import com.huawei.hms.mlsdk.cloud.RemoteRequestService;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.document.internal.client.bo.Char;
import com.huawei.hms.mlsdk.document.internal.client.bo.Document;
import com.huawei.hms.mlsdk.document.internal.client.bo.Language;
import com.huawei.hms.mlsdk.document.internal.client.bo.Line;
import com.huawei.hms.mlsdk.document.internal.client.bo.Region;
import com.huawei.hms.mlsdk.document.internal.client.bo.RemoteOcrDocumentResponse;
import com.huawei.hms.mlsdk.document.internal.client.bo.Section;
import com.huawei.hms.mlsdk.document.internal.client.bo.Term;
import com.huawei.hms.mlsdk.internal.client.rest.RestErrorResponse;
import com.huawei.hms.mlsdk.internal.client.rest.RestClientManager;
import com.huawei.hms.mlsdk.internal.client.rest.RestRequest;
import com.huawei.hms.mlsdk.mlvision.StringBuilderFactory;
import com.huawei.hms.mlsdk.text.MLRemoteTextSetting;
import com.huawei.hms.mlsdk.text.MLText;
import com.huawei.hms.mlsdk.text.TextLanguage;
import com.huawei.hms.mlsdk.text.internal.client.bo.RemoteOcrTextResponse;
import com.huawei.hms.mlsdk.text.internal.client.bo.RemoteText;

import retrofit2.Response;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Holds no per-call state except requestService, which processImage reassigns for each URL it
 * tries. options is fixed at construction and picks both the endpoint and the parser.
 */
public class CloudTextAnalyzer implements Closeable {
    private static final String TAG = "CloudTextAnalyzer";
    /**
     * Read and written in the shown code only from the synchronized create method; close leaves
     * its entries in place.
     */
    private static Map<AppSettingHolder<MLRemoteTextSetting>, CloudTextAnalyzer> appOptionDetectMap = new HashMap();
    private MLApplication app;
    private final MLRemoteTextSetting options;
    /**
     * Reassigned for each URL tried in processImage and read only there.
     */
    private RemoteRequestService requestService;

    /**
     * Private so that instances are obtained through create and its cache.
     */
    private CloudTextAnalyzer(MLApplication application, MLRemoteTextSetting setting) {
        this.app = application;
        this.options = setting;
    }

    // Scale that brings the shorter side down to 1080 px; smaller images keep a scale of 1.
    private float calculateScale(Bitmap bitmap) {
        // For a 4000x3000 bitmap the shorter side is 3000 and 3000 / 1080 ≈ 2.78, so resizeImage
        // sends about 1440x1080 and reply coordinates are multiplied by 2.78 to map back. An
        // 800x600 bitmap gives 0.56, which is clamped to 1, so it is sent at its own size.
        float min = (((float) Math.min(bitmap.getWidth(), bitmap.getHeight())) * 1.0f) / 1080.0f;
        if (min < 1.0f) {
            return 1.0f;
        }
        return min;
    }

    /**
     * Builds a block from a region by converting every line of every section in order, joining the
     * line texts with newlines. The block's box and polygon come from the region's own coords, not
     * from its lines. Null section or line lists are skipped, which gives an empty text and line
     * list.
     */
    private MLText.Block cloudBlockToHmsBlock(Region region, float scale) {
        ArrayList textLines = new ArrayList();
        StringBuilder stringBuilder = new StringBuilder();
        List languages = new ArrayList();
        List<Section> sections = region.getSections();
        if (sections != null) {
            for (Section section : sections) {
                List<Line> lines = section.getLines();
                if (lines != null) {
                    for (Line line : lines) {
                        MLText.Base textLine = cloudLineToLine(line, scale);
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append("\n");
                        }
                        stringBuilder.append(textLine.getStringValue());
                        textLines.add(textLine);
                        if (textLine.getLanguageList() != null) {
                            // removeAll followed by addAll keeps each language once, at the
                            // position of its latest appearance: lines with [en], [zh], [en] give
                            // [en], then [en, zh], then [zh, en]. Matching uses the elements'
                            // equals.
                            languages.removeAll(textLine.getLanguageList());
                            languages.addAll(textLine.getLanguageList());
                        }
                    }
                }
            }
        }
        // The region confidence is turned into a float by way of its decimal string.
        return new MLText.Block(stringBuilder.toString(), createBoundingBox(region.getCoords(), scale), languages, textLines, boundingPloyToPoints(region.getCoords(), scale), Float.parseFloat(String.valueOf(region.getConfidence())));
    }

    /**
     * Word texts are joined with no separator, so all spacing comes from the break-type check
     * below, and a line whose last word ends in such a break keeps a trailing space. Languages are
     * merged the same way as in cloudBlockToHmsBlock.
     */
    private MLText.TextLine cloudLineToLine(Line line, float scale) {
        ArrayList words = new ArrayList();
        StringBuilder stringBuilder = new StringBuilder();
        List languages = new ArrayList();
        List<Term> terms = line.getTerms();
        if (terms != null) {
            for (Term term : terms) {
                MLText.Base word = cloudWordToElement(term, scale);
                stringBuilder.append(word.getStringValue());
                // A word whose last character ends with a space break is followed by a space.
                if (term.getChars() != null && term.getChars().size() > 0 && "SPACE".equals(((Char) term.getChars().get(term.getChars().size() - 1)).getBreakType())) {
                    stringBuilder.append(" ");
                }
                words.add(word);
                if (word.getLanguageList() != null) {
                    languages.removeAll(word.getLanguageList());
                    languages.addAll(word.getLanguageList());
                }
            }
        }
        return new MLText.TextLine(stringBuilder.toString(), createBoundingBox(line.getCoords(), scale), languages, words, boundingPloyToPoints(line.getCoords(), scale), Float.parseFloat(String.valueOf(line.getConfidence())));
    }

    /**
     * The word text is the char values appended in order, and break types are ignored here.
     * Languages come straight from the term through propertyToLanguages, and the confidence is a
     * plain cast rather than the string route used for lines and blocks.
     */
    private MLText.Word cloudWordToElement(Term term, float scale) {
        StringBuilder stringBuilder = new StringBuilder();
        List propertyToLanguages = propertyToLanguages(term.getLanguages());
        List<Char> chars = term.getChars();
        if (chars != null) {
            for (Char ch : chars) {
                stringBuilder.append(ch.getValue());
            }
        }
        return new MLText.Word(stringBuilder.toString(), createBoundingBox(term.getCoords(), scale), propertyToLanguages, boundingPloyToPoints(term.getCoords(), scale), (float) term.getConfidence());
    }

    /**
     * Returns the cached analyzer for the pair of the application's unique key and the setting,
     * and builds and stores one on first use. The method is static synchronized, so lookups and
     * inserts on the plain HashMap do not interleave. A null application throws
     * NullPointerException before any lookup.
     */
    public static synchronized CloudTextAnalyzer create(MLApplication application, MLRemoteTextSetting setting) {
        if (application == null) {
            throw new NullPointerException();
        }
        CloudTextAnalyzer cloudTextAnalyzer;
        AppSettingHolder key = AppSettingHolder.create(application.getUniqueKey(), setting);
        CloudTextAnalyzer cachedAnalyzer = appOptionDetectMap.get(key);
        if (cachedAnalyzer == null) {
            cloudTextAnalyzer = new CloudTextAnalyzer(application, setting);
            appOptionDetectMap.put(key, cloudTextAnalyzer);
        } else {
            cloudTextAnalyzer = cachedAnalyzer;
        }
        return cloudTextAnalyzer;
    }

    /**
     * Returns the axis-aligned box around all coords, with each edge scaled and rounded, or null
     * for a null or empty list. Example: (10,20), (50,5) and (30,40) with scale 2 give left 10,
     * top 5, right 50 and bottom 40, so the result is Rect(20, 10, 100, 80).
     */
    public static Rect createBoundingBox(List<Coord> coords, float scale) {
        if (coords == null || coords.isEmpty()) {
            return null;
        }
        int bottom = Integer.MIN_VALUE;
        int right = Integer.MIN_VALUE;
        int top = Integer.MAX_VALUE;
        int left = Integer.MAX_VALUE;
        for (int i = 0; i < coords.size(); i++) {
            Coord coord = coords.get(i);
            left = Math.min(coord.getX(), left);
            top = Math.min(coord.getY(), top);
            right = Math.max(coord.getX(), right);
            bottom = Math.max(coord.getY(), bottom);
        }
        return new Rect(Math.round(((float) left) * scale), Math.round(((float) top) * scale), Math.round(((float) right) * scale), Math.round(((float) bottom) * scale));
    }

    /**
     * Computes the same min/max box as createBoundingBox and is used for the flat text-scene
     * results in createVisionText.
     */
    public static Rect createBoundingBoxFromCoords(List<Coord> coords, float scale) {
        if (coords == null || coords.size() <= 0) {
            return null;
        }
        int bottom = Integer.MIN_VALUE;
        int right = Integer.MIN_VALUE;
        int top = Integer.MAX_VALUE;
        int left = Integer.MAX_VALUE;
        for (int i = 0; i < coords.size(); i++) {
            Coord coord = coords.get(i);
            left = Math.min(coord.getX(), left);
            top = Math.min(coord.getY(), top);
            right = Math.max(coord.getX(), right);
            bottom = Math.max(coord.getY(), bottom);
        }
        return new Rect(Math.round(((float) left) * scale), Math.round(((float) top) * scale), Math.round(((float) right) * scale), Math.round(((float) bottom) * scale));
    }

    /**
     * Gathers the regions of every document into one list in document order and makes one block
     * per region. The MLText text is only the first document's doc string. A null or empty docs
     * list yields an empty MLText.
     */
    private MLText createText(RemoteOcrDocumentResponse remoteOcrDocumentResponse, float scale) {
        List blocks = new ArrayList();
        List<Document> docs = remoteOcrDocumentResponse.getDocs();
        if (docs == null || docs.size() == 0) {
            return new MLText();
        }
        List regions = new ArrayList();
        for (Document document : docs) {
            if (document.getRegions() != null) {
                regions.addAll(document.getRegions());
            }
        }
        for (int i = 0; i < regions.size(); i++) {
            blocks.add(cloudBlockToHmsBlock((Region) regions.get(i), scale));
        }
        return new MLText(docs.get(0).getDoc(), blocks);
    }

    // The first entry is skipped; every other entry becomes a block holding one line with one word.
    private MLText createVisionText(List<RemoteText> remoteTexts, double scale) {
        // Each kept entry's text, language, box and polygon are reused unchanged at word, line and
        // block level, and the overall text joins the entries with newlines. Example: entries
        // [full, "Hello", "World"] give two blocks and the text "Hello\nWorld". A list of size 1
        // yields no blocks.
        List blocks = new ArrayList();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 1; i < remoteTexts.size(); i++) {
            RemoteText remoteText = remoteTexts.get(i);
            String text = remoteText.getText();
            float confidence = (float) remoteText.getConfidence();
            TextLanguage textLanguage = new TextLanguage(remoteText.getLanguage());
            List languages = new ArrayList();
            languages.add(textLanguage);
            Rect rect = createBoundingBoxFromCoords(remoteText.getCoords(), (float) scale);
            Point[] points = boundingPloyToPointsFromCoords(remoteText.getCoords(), (float) scale);
            ArrayList<MLText.Word> words = new ArrayList<>();
            words.add(new MLText.Word(text, rect, languages, points, confidence));
            ArrayList<MLText.TextLine> lines = new ArrayList<>();
            lines.add(new MLText.TextLine(text, rect, languages, words, points, confidence));
            blocks.add(new MLText.Block(text, rect, languages, lines, points, confidence));
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(text);
        }
        return new MLText(stringBuilder.toString(), blocks);
    }

    /**
     * Scene 1 reads a RemoteOcrTextResponse, scene 2 reads a RemoteOcrDocumentResponse, and any
     * other scene returns the empty MLText made here. Only retCode "0" yields a result. Each
     * listed code maps to an MLException with code 15, 5, 9 or 2, and unlisted codes give 2. A
     * body that Gson cannot parse raises JsonSyntaxException, which processImage does not catch.
     */
    private MLText handleResult(Response<String> response, float scale) throws MLException {
        MLText text = new MLText();
        // processImage passes only HTTP 200 responses, so this branch does not fire from there.
        if (!response.isSuccessful()) {
            throw new MLException("Get cloud response failed.", 2);
        } else if (this.options.getTextDensityScene() == 1) {
            RemoteOcrTextResponse remoteOcrTextResponse = new Gson().fromJson(response.body(), RemoteOcrTextResponse.class);
            if (remoteOcrTextResponse == null) {
                throw new MLException("Cloud service return the empty result.", 2);
            } else if ("0".equals(remoteOcrTextResponse.getRetCode())) {
                List<RemoteText> responses = remoteOcrTextResponse.getResponses();
                // An empty list throws here instead of reaching createVisionText, which skips the
                // first entry anyway.
                if (responses == null || responses.size() == 0) {
                    throw new MLException("Cloud service return the empty result.", 2);
                }
                return createVisionText(responses, scale);
            } else if ("2001".equals(remoteOcrTextResponse.getRetCode())) {
                throw new MLException("Identity authentication required.", 15);
            } else if ("2002".equals(remoteOcrTextResponse.getRetCode())) {
                throw new MLException("Incorrect parameter. This exception is irrelevant to services.", 5);
            } else if ("2005".equals(remoteOcrTextResponse.getRetCode())) {
                throw new MLException("Picture is not recognized.", 2);
            } else if ("4005".equals(remoteOcrTextResponse.getRetCode())) {
                throw new MLException("The project has been out of credit and grace period is over.", 9);
            } else if ("4006".equals(remoteOcrTextResponse.getRetCode())) {
                throw new MLException("Please subscribe package first on https://developer.example.", 9);
            } else if ("4007".equals(remoteOcrTextResponse.getRetCode())) {
                throw new MLException("The free quota has been used up,please upgrade package on https://developer.example.", 9);
            } else {
                throw new MLException("Internal error.", 2);
            }
        } else if (this.options.getTextDensityScene() != 2) {
            return text;
        } else {
            RemoteOcrDocumentResponse remoteOcrDocumentResponse = new Gson().fromJson(response.body(), RemoteOcrDocumentResponse.class);
            if (remoteOcrDocumentResponse == null) {
                throw new MLException("Cloud service return the empty result.", 2);
            } else if ("0".equals(remoteOcrDocumentResponse.getRetCode())) {
                return createText(remoteOcrDocumentResponse, scale);
            } else {
                if ("2001".equals(remoteOcrDocumentResponse.getRetCode())) {
                    throw new MLException("Identity authentication required.", 15);
                } else if ("2002".equals(remoteOcrDocumentResponse.getRetCode())) {
                    throw new MLException("Incorrect parameter. This exception is irrelevant to services.", 5);
                } else if ("2005".equals(remoteOcrDocumentResponse.getRetCode())) {
                    throw new MLException("Picture is not recognized.", 2);
                } else if ("4005".equals(remoteOcrDocumentResponse.getRetCode())) {
                    throw new MLException("The project has been out of credit and grace period is over.", 9);
                } else if ("4006".equals(remoteOcrDocumentResponse.getRetCode())) {
                    throw new MLException("Please subscribe package first on https://developer.example.", 9);
                } else if ("4007".equals(remoteOcrDocumentResponse.getRetCode())) {
                    throw new MLException("The free quota has been used up,please upgrade package on https://developer.example.", 9);
                } else {
                    throw new MLException("Internal error.", 2);
                }
            }
        }
    }

    /**
     * Returns true and logs the missing field when appId, the Authorization value with "Bearer "
     * removed, or X-Package-Name is empty. Fields are checked in that order and the first failure
     * wins.
     */
    private boolean isHeaderInvalidate(Map<String, String> map) {
        String appId = map.get("appId");
        if (appId == null || appId.isEmpty()) {
            HmsLogger.error(TAG, "header app_id is empty");
            return true;
        } else if (map.get("Authorization").replace("Bearer ", "").isEmpty()) {
            HmsLogger.error(TAG, "header file api_key is empty");
            return true;
        } else {
            String packageName = map.get("X-Package-Name");
            if (packageName == null || packageName.isEmpty()) {
                HmsLogger.error(TAG, "header file package_name is empty");
                return true;
            }
            return false;
        }
    }

    /**
     * Reads the error body as a string, which consumes it, and reports true only when its JSON
     * retCode is "001001". A null body, a read failure, an empty string or malformed JSON all give
     * false, which processImage then treats as a plain 401 failure.
     */
    private boolean isTokenInvalid(ResponseBody responseBody) {
        String string;
        boolean invalid = false;
        if (responseBody == null) {
            return false;
        }
        try {
            string = responseBody.string();
        } catch (IOException e) {
            string = "";
        }
        if (android.text.TextUtils.isEmpty(string)) {
            return false;
        }
        try {
            if ("001001".equals(new Gson().fromJson(string, RestErrorResponse.class).getRetCode())) {
                invalid = true;
            }
            return invalid;
        } catch (JsonSyntaxException e2) {
            return invalid;
        }
    }

    /**
     * Builds the request JSON by string formatting. The Base64 text has no quotes or line breaks,
     * so it goes between quotes as-is. The border type is inserted through its string form, and
     * Gson serializes the language list as a JSON array.
     */
    private String packageParams(String imageBase64, MLRemoteTextSetting setting) {
        return String.format(Locale.ENGLISH, "{\"imgBase64\":\"%s\",\"coordsType\":\"%s\",\"languages\":%s}", new Object[]{imageBase64, setting.getBorderType(), new Gson().toJson(setting.getLanguageList(), new TypeToken<ArrayList<String>>() {}.getType())});
    }

    // An empty language code is kept as a null entry.
    public static List<TextLanguage> propertyToLanguages(List<Language> languages) {
        TextLanguage textLanguage;
        List textLanguages = new ArrayList();
        // A null or empty input gives a new empty list, never null. Otherwise the output has one
        // entry per input language in the same order, so null entries keep their positions.
        if (languages == null || languages.isEmpty()) {
            return textLanguages;
        }
        for (Language language : languages) {
            String languageCode = language.getLanguage();
            if (languageCode.isEmpty()) {
                textLanguage = null;
            } else {
                textLanguage = new TextLanguage(languageCode);
            }
            textLanguages.add(textLanguage);
        }
        return textLanguages;
    }

    /**
     * Divides both sides by scale and truncates, so a scale of 1 keeps the size. For 4000x3000
     * with scale 3000/1080 the result is about 1440x1080. The last argument asks for filtered
     * scaling.
     */
    private Bitmap resizeImage(Bitmap bitmap, float scale) {
        return Bitmap.createScaledBitmap(bitmap, (int) (((float) bitmap.getWidth()) / scale), (int) (((float) bitmap.getHeight()) / scale), true);
    }

    /**
     * Maps each coord to a point scaled by scale and truncated toward zero, unlike the rounding in
     * createBoundingBox: x 3 at scale 1.5 becomes 4 here but 5 in the box. A null or empty list
     * gives a zero-length array rather than null.
     */
    public Point[] boundingPloyToPoints(List<Coord> coords, float scale) {
        if (coords == null || coords.isEmpty()) {
            return new Point[0];
        }
        Point[] points = new Point[coords.size()];
        for (int i = 0; i < coords.size(); i++) {
            Coord coord = coords.get(i);
            points[i] = new Point((int) (((float) coord.getX()) * scale), (int) (((float) coord.getY()) * scale));
        }
        return points;
    }

    /**
     * Performs the same mapping as boundingPloyToPoints and is used by createVisionText.
     */
    public Point[] boundingPloyToPointsFromCoords(List<Coord> coords, float scale) {
        if (coords == null || coords.size() <= 0) {
            return new Point[0];
        }
        Point[] points = new Point[coords.size()];
        for (int i = 0; i < coords.size(); i++) {
            Coord coord = coords.get(i);
            points[i] = new Point((int) (((float) coord.getX()) * scale), (int) (((float) coord.getY()) * scale));
        }
        return points;
    }

    /**
     * Does nothing, so the analyzer stays in the create cache.
     */
    @Override
    public void close() {
    }

    /**
     * Runs the whole request in Tasks.callInBackground, so an MLException thrown inside fails the
     * returned task. The fingerprint, the URL list and the headers are checked, in that order,
     * before any image work.
     */
    public Task<MLText> processImage(final MLFrame mLFrame) {
        return Tasks.callInBackground(new Callable<MLText>() {
            @Override
            public MLText call() throws MLException {
                // With fingerprint verification enabled, a null or empty certificate fingerprint
                // in the app settings stops the call with code 2.
                if (CloudTextAnalyzer.this.options.isEnableFingerprintVerification()) {
                    String certFingerprint = CloudTextAnalyzer.this.app.getAppSetting().getCertFingerprint();
                    if (certFingerprint == null || certFingerprint.isEmpty()) {
                        throw new MLException("Failed to analyse.", 2);
                    }
                }
                List urls = ServerUrlHelper.parseUrls(ServerUrlHelper.getUrls(MLApplication.getInstance().getAppContext(), false));
                if (urls.isEmpty()) {
                    throw new MLException("UrlList is empty, failed to detect cloud text.", 2);
                }
                // The headers come from a newly built RestRequest and are reused for every URL
                // tried.
                Map<String, String> headers = new RestRequest.Builder().build().getHeaders();
                if (CloudTextAnalyzer.this.isHeaderInvalidate(headers)) {
                    throw new MLException("Header param error, fail to detect cloud text", 2);
                }
                float scale = CloudTextAnalyzer.this.calculateScale(mLFrame.readBitmap());
                // readBitmap is called once for the scale and again for the image to send. Flag 2
                // is Base64.NO_WRAP, so the encoded text has no line breaks.
                String imageBase64 = Base64.encodeToString(BitmapUtils.compressBitmap(CloudTextAnalyzer.this.resizeImage(mLFrame.readBitmap(), scale), 90), 2);
                String packageParams = CloudTextAnalyzer.this.packageParams(imageBase64, CloudTextAnalyzer.this.options);
                boolean success = false;
                MLText text = null;
                Response<String> response = null;
                // Each service URL is tried in turn until one answers with HTTP 200.
                Iterator it = urls.iterator();
                while (it.hasNext()) {
                    String url = (String) it.next();
                    try {
                        // The client is looked up per URL. Scene 1 posts to the text path and
                        // every other scene posts to the document path.
                        CloudTextAnalyzer.this.requestService = RestClientManager.getInstance().getClient(url).create(RemoteRequestService.class);
                        if (CloudTextAnalyzer.this.options.getTextDensityScene() == 1) {
                            response = CloudTextAnalyzer.this.requestService.detect("v1/image/recognition/ocr/text", headers, packageParams).execute();
                        } else {
                            response = CloudTextAnalyzer.this.requestService.detect("v1/image/recognition/ocr/document", headers, packageParams).execute();
                        }
                        // A null response or any non-200 code, 401 included, moves on to the next
                        // URL. An IOException leaves response at the previous URL's value, so
                        // after the loop it holds the last response received.
                        boolean isSuccessful = (response == null || response.code() != 200) ? false : true;
                        if (isSuccessful) {
                            // An MLException from handleResult is not caught here, so a 200 reply
                            // with a failing retCode ends the task at once without trying later
                            // URLs.
                            text = CloudTextAnalyzer.this.handleResult(response, scale);
                            success = isSuccessful;
                            break;
                        }
                        success = isSuccessful;
                    } catch (IOException e) {
                        HmsLogger.error(CloudTextAnalyzer.TAG, StringBuilderFactory.createBuilder("Error===>").append(e.getMessage()).toString());
                    }
                }
                if (success) {
                    return text;
                }
                // When every URL fails, no response or a non-401 code gives code 3. A 401 whose
                // error body carries retCode "001001" gives 19, and any other 401 gives 15.
                // Example: replies of 503 and then 401 with that retCode end with 19, because only
                // the last response is checked.
                if (response == null || response.code() != 401) {
                    throw new MLException("Cloud text detect failed.", 3);
                } else if (CloudTextAnalyzer.this.isTokenInvalid(response.errorBody())) {
                    throw new MLException("Token is invalid or expired.", 19);
                } else {
                    throw new MLException("Cloud text detect failed.", 15);
                }
            }
        });
    }
}
