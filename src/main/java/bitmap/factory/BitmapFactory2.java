/*
 * Base for bitmap allocators: both public getters end in the subclass's allocateBitmap, so in this
 * class the key passed to getBitmapWithKey is accepted but plays no part in the result.
 */
package bitmap.factory;

import android.graphics.Bitmap;

public abstract class BitmapFactory2 {

    public com.facebook.common.references.CloseableReference<Bitmap> getBitmap(
            int width, int height, Bitmap.Config bitmapConfig) {
        return getBitmapWithKey(width, height, bitmapConfig, null);
    }

    public com.facebook.common.references.CloseableReference<Bitmap> getBitmapWithKey(
            int width, int height, Bitmap.Config bitmapConfig, Object key) {
        return allocateBitmap(width, height, bitmapConfig);
    }

    public abstract com.facebook.common.references.CloseableReference<Bitmap> allocateBitmap(
            int width, int height, Bitmap.Config bitmapConfig);
}
