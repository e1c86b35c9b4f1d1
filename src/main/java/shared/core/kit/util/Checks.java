package shared.core.kit.util;

public final class Checks {
    private Checks() {
    }

    /**
     * Throws NullPointerException for null, else hands the reference back.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
