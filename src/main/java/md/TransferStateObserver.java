package md;

/** Argument checks used by the cue receiver's classes. */
public final class TransferStateObserver {
    private TransferStateObserver() {
    }

    /** Throws when a required argument is null, naming it. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
