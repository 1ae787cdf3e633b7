package md;

/** Marker argument of the default-argument constructors; always passed as null. */
public final class MenuAdapter {
    private MenuAdapter() {
    }
}
