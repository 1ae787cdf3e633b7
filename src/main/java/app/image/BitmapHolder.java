package app.image;

import android.graphics.Bitmap;

/**
 * Holds a Bitmap.
 */
public interface BitmapHolder {

    /**
     * Reports readiness; the interface sets no order between this call and setBitmap.
     */
    boolean isReady();

    /**
     * Sets the Bitmap.
     *
     * @param bitmap The Bitmap to set.
     */
    void setBitmap(Bitmap bitmap);
}
