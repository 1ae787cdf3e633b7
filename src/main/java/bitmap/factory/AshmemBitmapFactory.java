/*
 * Serves bitmaps from a shared pool: allocateBitmap requests one sized for the width, height and
 * config, reshapes it in place and wraps it in a reference that hands it back to that same pool on
 * release.
 */
package bitmap.factory;

import android.graphics.Bitmap;

import common.Conditions;
import reference.BitmapReferenceFactory;

public class AshmemBitmapFactory extends BitmapFactory2 {

    private final com.facebook.imagepipeline.memory.BitmapPool bitmapPool;
    private final BitmapReferenceFactory referenceFactory;

    public AshmemBitmapFactory(
            com.facebook.imagepipeline.memory.BitmapPool bitmapPool,
            BitmapReferenceFactory referenceFactory) {
        this.bitmapPool = bitmapPool;
        this.referenceFactory = referenceFactory;
    }

    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> allocateBitmap(
            int width, int height, Bitmap.Config bitmapConfig) {
        final int sizeInBytes = com.facebook.imageutils.BitmapUtil.getSizeInByteForBitmap(width, height, bitmapConfig);
        final Bitmap bitmap = this.bitmapPool.get(sizeInBytes);
        // The pooled bitmap may be larger than needed, and reconfigure only works if its buffer
        // holds at least width times height times the pixel size.
        Conditions.checkArgument(
                bitmap.getAllocationByteCount()
                        >= width * height * com.facebook.imageutils.BitmapUtil.getPixelSizeForBitmapConfig(bitmapConfig));
        bitmap.reconfigure(width, height, bitmapConfig);
        return this.referenceFactory.create(bitmap, bitmapPool);
    }
}
