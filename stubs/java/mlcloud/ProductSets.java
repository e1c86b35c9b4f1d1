package mlcloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the ML cloud stand-in server: the product sets its snapshop path searches. A test or
 * example registers each product (set id, product id, URL, reference image). A search takes the
 * region of the posted image whose pixels are unlike its top-left corner (the whole image when
 * there are none), compares its colour histogram with each product's reference region by
 * histogram intersection (0 to 1), and answers that box and the products of the request's set,
 * most similar first, at most "topNum" of them. An unknown set answers "2034".
 */
final class ProductSets {
    /** Levels per colour channel: 4 * 4 * 4 histogram bins. */
    private static final int LEVELS = 4;

    private final Map<String, List<Product>> sets = new ConcurrentHashMap<>();

    private static final class Product {
        final String id;

        final String url;

        final double[] histogram;

        Product(String id, String url, double[] histogram) {
            this.id = id;
            this.url = url;
            this.histogram = histogram;
        }
    }

    void add(String productSetId, String productId, String productUrl, BufferedImage image) {
        sets.computeIfAbsent(productSetId, k -> new CopyOnWriteArrayList<>())
            .add(new Product(productId, productUrl, histogram(image, foreground(image))));
    }

    JsonObject search(JsonObject request, BufferedImage image, byte[] imageBytes) {
        JsonObject answer = new JsonObject();
        JsonElement setId = request.get("productSetId");
        List<Product> products = setId == null || setId.isJsonNull() ? null : sets.get(setId.getAsString());
        if (products == null) {
            answer.addProperty("retCode", "2034");
            answer.addProperty("retMsg", "productSetId does not exist");
            return answer;
        }
        int[] box = foreground(image);
        double[] histogram = histogram(image, box);
        List<Product> ranked = new ArrayList<>(products);
        ranked.sort(Comparator.comparingDouble((Product p) -> similarity(histogram, p.histogram)).reversed());
        JsonElement topNum = request.get("topNum");
        int limit = topNum == null || topNum.isJsonNull() ? ranked.size() : topNum.getAsInt();
        JsonArray productList = new JsonArray();
        for (Product product : ranked.subList(0, Math.min(limit, ranked.size()))) {
            JsonObject imageResult = new JsonObject();
            imageResult.addProperty("imageId", product.id + "-1");
            imageResult.addProperty("possibility", similarity(histogram, product.histogram));
            JsonArray images = new JsonArray();
            images.add(imageResult);
            JsonObject productResult = new JsonObject();
            productResult.addProperty("productId", product.id);
            productResult.addProperty("productUrl", product.url);
            productResult.add("images", images);
            productList.add(productResult);
        }
        JsonObject boxResult = new JsonObject();
        boxResult.addProperty("left", box[0]);
        boxResult.addProperty("top", box[1]);
        boxResult.addProperty("right", box[2]);
        boxResult.addProperty("bottom", box[3]);
        JsonObject result = new JsonObject();
        result.add("box", boxResult);
        result.add("products", productList);
        JsonArray results = new JsonArray();
        results.add(result);
        answer.addProperty("retCode", "0");
        answer.addProperty("retMsg", "success");
        answer.add("results", results);
        return answer;
    }

    /** Left, top, right and bottom (exclusive) of the pixels far from the top-left corner's colour. */
    private static int[] foreground(BufferedImage image) {
        int corner = image.getRGB(0, 0);
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0};
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int distance = Math.abs(((rgb >> 16) & 0xFF) - ((corner >> 16) & 0xFF))
                    + Math.abs(((rgb >> 8) & 0xFF) - ((corner >> 8) & 0xFF)) + Math.abs((rgb & 0xFF) - (corner & 0xFF));
                if (distance > 96) {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x + 1);
                    box[3] = Math.max(box[3], y + 1);
                }
            }
        }
        return box[2] == 0 ? new int[] {0, 0, image.getWidth(), image.getHeight()} : box;
    }

    /** The share of the box's pixels in each colour bin. */
    private static double[] histogram(BufferedImage image, int[] box) {
        double[] histogram = new double[LEVELS * LEVELS * LEVELS];
        double share = 1.0 / ((box[2] - box[0]) * (box[3] - box[1]));
        for (int y = box[1]; y < box[3]; y++) {
            for (int x = box[0]; x < box[2]; x++) {
                int rgb = image.getRGB(x, y);
                int bin = (((rgb >> 16) & 0xFF) * LEVELS / 256 * LEVELS + ((rgb >> 8) & 0xFF) * LEVELS / 256) * LEVELS
                    + (rgb & 0xFF) * LEVELS / 256;
                histogram[bin] += share;
            }
        }
        return histogram;
    }

    private static double similarity(double[] a, double[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.min(a[i], b[i]);
        }
        return sum;
    }
}
