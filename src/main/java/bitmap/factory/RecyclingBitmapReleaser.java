/*
 * Lazily created single releaser that frees a bitmap's pixel memory by recycling it; the factories
 * that allocate bitmaps outside a pool share it.
 */
package bitmap.factory;

import android.graphics.Bitmap;

import com.facebook.common.references.ResourceReleaser;

public class RecyclingBitmapReleaser implements ResourceReleaser<Bitmap> {

    private static RecyclingBitmapReleaser instance;

    private RecyclingBitmapReleaser() {
    }

    public static RecyclingBitmapReleaser getInstance() {
        if (instance == null) {
            instance = new RecyclingBitmapReleaser();
        }
        return instance;
    }

    @Override
    public void release(Bitmap value) {
        value.recycle();
    }
}
