package ar.obverel.model;

/**
 * The face landmark a loaded model is pinned to. FaceView turns the host's landmark code into one
 * through fromCode.
 *
 * Code order: codes start at 0, since FaceView reads -1 as "no landmark". They follow the order in
 * which the renderers switch on the constants: first the AR face renderer's cases (NOSE, BROW,
 * CENTER, CHIN, RIGHT_EYE), then the overlay renderer's cases that it does not share (LEFT_EYE,
 * HEAD, LOWER_HEAD, MOUTH).
 */
public enum AssetDescriptor {
    NOSE,
    BROW,
    CENTER,
    CHIN,
    RIGHT_EYE,
    LEFT_EYE,
    HEAD,
    LOWER_HEAD,
    MOUTH;

    /**
     * Returns null for a code with no landmark.
     */
    public static AssetDescriptor fromCode(int code) {
        AssetDescriptor[] all = values();
        return code >= 0 && code < all.length ? all[code] : null;
    }
}
