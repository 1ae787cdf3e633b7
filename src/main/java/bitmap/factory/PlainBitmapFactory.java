/*
 * Allocates each bitmap fresh with Bitmap.createBitmap and wraps it in a reference that recycles
 * the bitmap once the last reference closes.
 */
package bitmap.factory;

import android.graphics.Bitmap;

public class PlainBitmapFactory extends BitmapFactory2 {
    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> allocateBitmap(
            int width, int height, Bitmap.Config bitmapConfig) {
        return com.facebook.common.references.CloseableReference.of(
                Bitmap.createBitmap(width, height, bitmapConfig),
                RecyclingBitmapReleaser.getInstance());
    }
}
