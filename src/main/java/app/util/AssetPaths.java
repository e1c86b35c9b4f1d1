package app.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Resource paths as the views take them: a path starting with "/" is a file on disk, any other
 * names a file packaged in the app's assets.
 */
public final class AssetPaths {
    private AssetPaths() {
    }

    /**
     * A scene path names a file: not empty and not ending in "/".
     */
    public static boolean isValidScene(String path) {
        return path != null && !path.isEmpty() && !path.endsWith("/");
    }

    /**
     * A texture path follows the same rule as a scene path.
     */
    public static boolean isValidTexture(String path) {
        return isValidScene(path);
    }

    public static boolean isAssetPath(String path) {
        return path != null && !path.startsWith("/");
    }

    public static boolean existsOnDisk(String path) {
        return new File(path).isFile();
    }

    /**
     * True when the app's AssetManager can open the path.
     */
    public static boolean existsInAssets(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return in != null;
        } catch (IOException e) {
            return false;
        }
    }
}
