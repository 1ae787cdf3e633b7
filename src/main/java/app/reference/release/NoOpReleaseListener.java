/*
 * Release listener that ignores every release and reports that it is not tracking references.
 */
package app.reference.release;

import com.facebook.common.references.SharedReference;

public class NoOpReleaseListener implements ReleaseListener {

    @Override
    public void onRelease(SharedReference<Object> sharedReference, Throwable stacktrace) {
    }

    @Override
    public boolean isTracking() {
        return false;
    }
}
