/*
 * Supplies one shared ResultListener whose onResult ignores every result, created on first request
 * and reused afterwards.
 */
package app.listener;

public class EmptyListener implements ResultListener {
    private static EmptyListener instance;

    private EmptyListener() {}

    /**
     * Synchronized so concurrent first calls still create only one instance; each later call
     * returns that same object.
     */
    public static synchronized EmptyListener getInstance() {
        if (instance == null) {
            instance = new EmptyListener();
        }
        return instance;
    }

    @Override
    public void onResult(Result result) {}
}
