package app.scanner.preview;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Singleton that holds the camera thread.
 *
 * The thread is kept open as long as the open count is positive.
 *
 */
class CameraThread {
    private static CameraThread instance;
    /**
     * Reference count: each openAndPost adds one and each close removes one. The thread lives only
     * while the count is positive.
     */
    private int openCount = 0;

    private Handler handler;
    private HandlerThread handlerThread;
    private final Object LOCK = new Object();

    private CameraThread() {
        // empty
    }

    public static CameraThread getInstance() {
        if (instance == null) {
            instance = new CameraThread();
        }
        return instance;
    }

    /**
     * Starts the thread lazily on first post. A plain post while the count is zero or below throws
     * instead of starting a thread that nothing would close.
     */
    private void ensureThread() {
        synchronized (LOCK) {
            if (handler == null) {
                if (openCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }
                handlerThread = new HandlerThread("CameraThread");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
        }
    }

    /**
     * quit() drops runnables still queued, so work posted just before the last close may never
     * run. The next openAndPost builds a fresh thread.
     */
    private void releaseThread() {
        synchronized (LOCK) {
            handlerThread.quit();
            handlerThread = null;
            handler = null;
        }
    }

    protected void post(Runnable runnable) {
        synchronized (LOCK) {
            ensureThread();
            handler.post(runnable);
        }
    }

    /**
     * Opens (if necessary), and posts a Runnable to the thread.
     *
     * Each call must be balanced by a call to close().
     */
    protected void openAndPost(Runnable runnable) {
        synchronized (LOCK) {
            openCount += 1;
            this.post(runnable);
        }
    }

    protected void close() {
        synchronized (LOCK) {
            openCount -= 1;
            if (openCount == 0) {
                releaseThread();
            }
        }
    }
}
