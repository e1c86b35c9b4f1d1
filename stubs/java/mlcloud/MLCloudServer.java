package mlcloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ML cloud service (REST paths v1/image/recognition/...): a small HTTP server on
 * 127.0.0.1 at a port chosen at start. It checks the headers every call must carry (app id,
 * package name, a bearer token: else 401 with retCode "001001"), answers the not-subscribed code
 * "4006" for every app that {@link #subscribe} has not marked, and otherwise computes the answer
 * from the posted image (JSON field "imgBase64"):
 * landmark = the box of the pixels unlike the corner colour, named after their mean colour;
 * label = the image's colours, each scored by its share of the pixels;
 * OCR = Debian's {@code tesseract} command, mapped onto regions, sections, lines, terms and chars;
 * snapshop = the products registered with {@link #addProduct}, ranked by colour histogram
 * ({@link ProductSets}).
 * A client reaches it by putting {@link #getUrl()} into the application setting's ML service URLs.
 * To add a path: one {@link #route} line in the constructor and one handler method.
 */
public final class MLCloudServer implements Closeable {
    private static final String[] COLOUR_NAMES = {"Black", "White", "Red", "Green", "Blue", "Yellow", "Cyan",
        "Magenta", "Grey"};

    private static final int[] COLOURS = {0x000000, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0x00FFFF,
        0xFF00FF, 0x808080};

    private final HttpServer server;

    private final Set<String> subscribedApps = ConcurrentHashMap.newKeySet();

    private final ProductSets productSets = new ProductSets();

    /** Computes the answer of one path (retCode and the rest) from the request and its image. */
    private interface Handler {
        JsonObject answer(JsonObject request, BufferedImage image, byte[] imageBytes) throws IOException;
    }

    private MLCloudServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        route("v1/image/recognition/landmark", this::landmark);
        route("v1/image/recognition/ocr/document", this::ocrDocument);
        route("v1/image/recognition/ocr/text", this::ocrText);
        route("v1/image/recognition/snapshop", productSets::search);
        route("v1/image/recognition/label", this::label);
        server.start();
    }

    public static MLCloudServer start() throws IOException {
        return new MLCloudServer();
    }

    /** The base URL to put into the ML service URLs, e.g. "http://127.0.0.1:40123/". */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Marks the app as subscribed; until then every call with its app id answers "4006". */
    public void subscribe(String appId) {
        subscribedApps.add(appId);
    }

    /** Registers a product of a product set for the snapshop path, with its reference image. */
    public void addProduct(String productSetId, String productId, String productUrl, BufferedImage image) {
        productSets.add(productSetId, productId, productUrl, image);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void route(String path, Handler handler) {
        server.createContext("/" + path, exchange -> serve(exchange, handler));
    }

    private void serve(HttpExchange exchange, Handler handler) throws IOException {
        int status = 200;
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            Headers headers = exchange.getRequestHeaders();
            String appId = headers.getFirst("appId");
            String auth = headers.getFirst("Authorization");
            String token = auth == null || !auth.startsWith("Bearer ") ? "" : auth.substring(7).trim();
            if (isBlank(appId) || isBlank(headers.getFirst("X-Package-Name")) || isBlank(token)
                    || "null".equals(token)) {
                status = 401;
                answer = retCode("001001");
            } else if (!subscribedApps.contains(appId)) {
                answer = retCode("4006");
            } else {
                JsonObject request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
                JsonElement base64 = request.get("imgBase64");
                byte[] bytes = base64 == null ? new byte[0] : Base64.getDecoder().decode(base64.getAsString());
                BufferedImage image = bytes.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(bytes));
                answer = image == null ? retCode("2002") : handler.answer(request, image, bytes);
            }
        } catch (IOException | RuntimeException e) {
            status = 500;
            answer = retCode("2");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * One landmark: the box (left-top and right-bottom vertices) of the pixels whose colour is far
     * from the top-left corner's, named after their mean colour, scored by how much of the box they
     * fill, located by the box centre (latitude from the row, longitude from the column). An image
     * with no such pixels has no landmark.
     */
    private JsonObject landmark(JsonObject request, BufferedImage image, byte[] imageBytes) {
        int corner = image.getRGB(0, 0);
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = -1;
        int bottom = -1;
        long count = 0;
        long[] sum = new long[3];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                if (distance(rgb, corner) > 96) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                    count++;
                    sum[0] += (rgb >> 16) & 0xFF;
                    sum[1] += (rgb >> 8) & 0xFF;
                    sum[2] += rgb & 0xFF;
                }
            }
        }
        JsonArray results = new JsonArray();
        if (count > 0) {
            int mean = (int) (sum[0] / count) << 16 | (int) (sum[1] / count) << 8 | (int) (sum[2] / count);
            int nearest = 0;
            for (int i = 1; i < COLOURS.length; i++) {
                if (distance(mean, COLOURS[i]) < distance(mean, COLOURS[nearest])) {
                    nearest = i;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("description", COLOUR_NAMES[nearest]);
            result.addProperty("score", (double) count / ((right - left + 1) * (bottom - top + 1)));
            JsonArray vertices = new JsonArray();
            vertices.add(point(left, top));
            vertices.add(point(right + 1, bottom + 1));
            result.add("vertices", vertices);
            JsonObject location = new JsonObject();
            location.addProperty("latitude", 90.0 - 180.0 * (top + bottom + 1) / 2 / image.getHeight());
            location.addProperty("longitude", 360.0 * (left + right + 1) / 2 / image.getWidth() - 180.0);
            JsonArray locations = new JsonArray();
            locations.add(location);
            result.add("locations", locations);
            results.add(result);
        }
        JsonObject answer = retCode("0");
        answer.add("landMarkResults", results);
        return answer;
    }

    /**
     * The labels of the image: its colours by {@link #colourShares}, at most "topNum" of them.
     */
    private JsonObject label(JsonObject request, BufferedImage image, byte[] imageBytes) {
        int width = image.getWidth();
        int[] pixels = image.getRGB(0, 0, width, image.getHeight(), null, 0, width);
        Map<String, Float> shares = colourShares(pixels);
        int topNum = request.has("topNum") ? request.get("topNum").getAsInt() : shares.size();
        JsonArray results = new JsonArray();
        for (Map.Entry<String, Float> share : shares.entrySet()) {
            if (results.size() == topNum) {
                break;
            }
            JsonObject result = new JsonObject();
            result.addProperty("description", share.getKey());
            result.addProperty("score", share.getValue());
            results.add(result);
        }
        JsonObject answer = retCode("0");
        answer.add("responses", results);
        return answer;
    }

    /**
     * The share of the pixels (RGB, alpha ignored) nearest to each named colour, largest first;
     * colours no pixel is nearest to are left out. The label module's stand-in uses it too.
     */
    public static Map<String, Float> colourShares(int[] pixels) {
        int[] counts = new int[COLOURS.length];
        for (int pixel : pixels) {
            int nearest = 0;
            for (int i = 1; i < COLOURS.length; i++) {
                if (distance(pixel, COLOURS[i]) < distance(pixel, COLOURS[nearest])) {
                    nearest = i;
                }
            }
            counts[nearest]++;
        }
        Map<String, Float> shares = new LinkedHashMap<>();
        while (shares.size() < COLOURS.length) {
            int largest = 0;
            for (int i = 1; i < COLOURS.length; i++) {
                if (counts[i] > counts[largest]) {
                    largest = i;
                }
            }
            if (counts[largest] == 0) {
                break;
            }
            shares.put(COLOUR_NAMES[largest], (float) counts[largest] / pixels.length);
            counts[largest] = 0;
        }
        return shares;
    }

    /**
     * One document read by tesseract: its TSV words grouped by block, paragraph and line into
     * regions, sections and lines; each word a term whose characters split its box evenly, the
     * last one followed by "SPACE" (or "BR" at the line's end). Confidences are the mean of the
     * words', from 0 to 1; the document text is the lines joined by newlines.
     */
    private JsonObject ocrDocument(JsonObject request, BufferedImage image, byte[] imageBytes) throws IOException {
        Map<String, int[]> boxes = new LinkedHashMap<>();
        Map<String, List<String[]>> lineWords = new LinkedHashMap<>();
        for (String row : tesseract(imageBytes).split("\n")) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !cols[0].matches("[2-5]")) {
                continue;
            }
            String key = cols[2] + "/" + (cols[0].equals("2") ? "" : cols[3] + "/")
                + (cols[0].compareTo("4") < 0 ? "" : cols[4] + "/");
            if (cols[0].equals("5")) {
                if (!cols[11].trim().isEmpty()) {
                    lineWords.computeIfAbsent(key, k -> new ArrayList<>()).add(cols);
                }
            } else {
                boxes.put(key, new int[] {Integer.parseInt(cols[6]), Integer.parseInt(cols[7]),
                    Integer.parseInt(cols[8]), Integer.parseInt(cols[9])});
            }
        }
        Map<String, JsonObject> regions = new LinkedHashMap<>();
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, List<String[]>> entry : lineWords.entrySet()) {
            String[] ids = entry.getKey().split("/");
            String regionKey = ids[0] + "/";
            String sectionKey = regionKey + ids[1] + "/";
            JsonObject region = regions.computeIfAbsent(regionKey, k -> node(boxes.get(k), "sections"));
            JsonObject section = sections.computeIfAbsent(sectionKey, k -> {
                JsonObject made = node(boxes.get(k), "lines");
                region.getAsJsonArray("sections").add(made);
                return made;
            });
            JsonObject line = node(boxes.get(entry.getKey()), "terms");
            section.getAsJsonArray("lines").add(line);
            List<String[]> words = entry.getValue();
            for (int i = 0; i < words.size(); i++) {
                String[] word = words.get(i);
                line.getAsJsonArray("terms").add(term(word, i == words.size() - 1 ? "BR" : "SPACE"));
                text.append(word[11]).append(i == words.size() - 1 ? "\n" : " ");
            }
        }
        JsonArray regionList = new JsonArray();
        regions.values().forEach(region -> {
            meanConfidence(region);
            regionList.add(region);
        });
        JsonObject document = new JsonObject();
        document.addProperty("doc", text.toString().trim());
        document.add("regions", regionList);
        JsonArray docs = new JsonArray();
        docs.add(document);
        JsonObject answer = retCode("0");
        answer.add("docs", docs);
        return answer;
    }

    /**
     * Sparse text read by tesseract: the whole text first (its words joined by spaces, the box of
     * all of them, their mean confidence), then each word with its box and confidence (0 to 1).
     */
    private JsonObject ocrText(JsonObject request, BufferedImage image, byte[] imageBytes) throws IOException {
        JsonArray words = new JsonArray();
        StringBuilder text = new StringBuilder();
        int[] all = {Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0}; // left, top, right, bottom
        double sum = 0;
        for (String row : tesseract(imageBytes).split("\n")) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !cols[0].equals("5") || cols[11].trim().isEmpty()) {
                continue;
            }
            int left = Integer.parseInt(cols[6]);
            int top = Integer.parseInt(cols[7]);
            int width = Integer.parseInt(cols[8]);
            int height = Integer.parseInt(cols[9]);
            double confidence = Math.max(0, Double.parseDouble(cols[10])) / 100;
            words.add(remoteText(cols[11], confidence, coords(left, top, width, height)));
            text.append(text.length() == 0 ? "" : " ").append(cols[11]);
            sum += confidence;
            all[0] = Math.min(all[0], left);
            all[1] = Math.min(all[1], top);
            all[2] = Math.max(all[2], left + width);
            all[3] = Math.max(all[3], top + height);
        }
        JsonArray responses = new JsonArray();
        responses.add(remoteText(text.toString(), words.size() == 0 ? 0 : sum / words.size(),
            words.size() == 0 ? new JsonArray() : coords(all[0], all[1], all[2] - all[0], all[3] - all[1])));
        responses.addAll(words);
        JsonObject answer = retCode("0");
        answer.add("responses", responses);
        return answer;
    }

    private static JsonObject remoteText(String text, double confidence, JsonArray coords) {
        JsonObject remoteText = new JsonObject();
        remoteText.addProperty("text", text);
        remoteText.addProperty("confidence", confidence);
        remoteText.addProperty("language", "en");
        remoteText.add("coords", coords);
        return remoteText;
    }

    /** Tesseract's TSV output for the image; also read by the OCR module stand-in. */
    public static String tesseract(byte[] imageBytes) throws IOException {
        Path file = Files.createTempFile("mlcloud", ".jpg");
        try {
            Files.write(file, imageBytes);
            ProcessBuilder builder = new ProcessBuilder("tesseract", file.toString(), "stdout", "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's worker threads slow it down many times on a busy machine.
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed");
            }
            return out;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    /** A region, section or line: its outline and its empty list of children. */
    private static JsonObject node(int[] box, String children) {
        JsonObject node = new JsonObject();
        node.add("coords", coords(box[0], box[1], box[2], box[3]));
        node.add(children, new JsonArray());
        return node;
    }

    private static JsonObject term(String[] word, String lastBreak) {
        int left = Integer.parseInt(word[6]);
        int top = Integer.parseInt(word[7]);
        int width = Integer.parseInt(word[8]);
        int height = Integer.parseInt(word[9]);
        double confidence = Math.max(0, Double.parseDouble(word[10])) / 100;
        int[] codePoints = word[11].codePoints().toArray();
        JsonArray chars = new JsonArray();
        for (int i = 0; i < codePoints.length; i++) {
            int from = left + width * i / codePoints.length;
            int to = left + width * (i + 1) / codePoints.length;
            JsonObject chr = new JsonObject();
            chr.addProperty("value", new String(codePoints, i, 1));
            chr.add("coords", coords(from, top, to - from, height));
            chr.addProperty("confidence", confidence);
            chr.add("languages", english());
            if (i == codePoints.length - 1) {
                chr.addProperty("breakType", lastBreak);
            }
            chars.add(chr);
        }
        JsonObject term = new JsonObject();
        term.add("coords", coords(left, top, width, height));
        term.addProperty("confidence", confidence);
        term.add("languages", english());
        term.add("chars", chars);
        return term;
    }

    /** Sets the confidence of a region, section or line to the mean of its terms', bottom up. */
    private static double meanConfidence(JsonObject node) {
        String childKey = node.has("sections") ? "sections" : node.has("lines") ? "lines" : "terms";
        JsonArray children = node.getAsJsonArray(childKey);
        double sum = 0;
        for (JsonElement child : children) {
            JsonObject object = child.getAsJsonObject();
            sum += object.has("chars") ? object.get("confidence").getAsDouble() : meanConfidence(object);
        }
        double mean = children.size() == 0 ? 0 : sum / children.size();
        node.addProperty("confidence", mean);
        return mean;
    }

    private static JsonArray english() {
        JsonObject language = new JsonObject();
        language.addProperty("language", "en");
        JsonArray languages = new JsonArray();
        languages.add(language);
        return languages;
    }

    /** The four corners, clockwise from the left-top, of a box given by position and size. */
    private static JsonArray coords(int left, int top, int width, int height) {
        JsonArray coords = new JsonArray();
        coords.add(point(left, top));
        coords.add(point(left + width, top));
        coords.add(point(left + width, top + height));
        coords.add(point(left, top + height));
        return coords;
    }

    private static JsonObject point(int x, int y) {
        JsonObject point = new JsonObject();
        point.addProperty("x", x);
        point.addProperty("y", y);
        return point;
    }

    private static JsonObject retCode(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", code);
        return answer;
    }

    private static int distance(int rgb, int other) {
        return Math.abs(((rgb >> 16) & 0xFF) - ((other >> 16) & 0xFF)) + Math.abs(((rgb >> 8) & 0xFF)
            - ((other >> 8) & 0xFF)) + Math.abs((rgb & 0xFF) - (other & 0xFF));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
