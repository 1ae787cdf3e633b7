/*
 * Callback for released shared references, plus a flag saying whether tracking is active.
 */
package app.reference.release;

import com.facebook.common.references.SharedReference;

public interface ReleaseListener {

    public void onRelease(SharedReference<Object> sharedReference, Throwable stacktrace);

    public boolean isTracking();

}
