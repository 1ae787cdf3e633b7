/*
 * Picks the bitmap allocator for the running Android version: pooled bitmaps from Lollipop on,
 * decoder-produced bitmaps from Honeycomb up to Lollipop, and plain createBitmap allocation below
 * Honeycomb.
 */
package bitmap.factory;

import android.os.Build;

import com.facebook.imagepipeline.memory.PoolFactory;
import reference.BitmapReferenceFactory;

public class BitmapFactoryProvider {

    public static BitmapFactory2 create(
            PoolFactory poolFactory,
            com.facebook.imagepipeline.platform.PlatformDecoder platformDecoder,
            BitmapReferenceFactory referenceFactory) {

        // Levels are checked from the newest down, so a device at API 21 or higher never reaches
        // the decoding branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new AshmemBitmapFactory(poolFactory.getBitmapPool(), referenceFactory);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return new DecodingBitmapFactory(
                    new EncodedBufferGenerator(poolFactory.getPooledByteBufferFactory()),
                    platformDecoder,
                    referenceFactory);
        } else {
            return new PlainBitmapFactory();
        }
    }
}
