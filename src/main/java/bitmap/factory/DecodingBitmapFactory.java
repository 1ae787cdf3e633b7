/*
 * Produces mutable bitmaps by decoding a generated encoded image with the platform decoder, then
 * clearing its pixels to transparent. The first time the decoder returns an immutable bitmap, the
 * instance switches for good to plain createBitmap allocation through useFallback, so later calls
 * skip decoding. The generated buffer and the encoded image wrapping it are closed before
 * returning; only the bitmap reference goes to the caller.
 */
package bitmap.factory;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.logging.Logger;
import com.facebook.common.memory.PooledByteBuffer;
import format.ImageFormats;
import image.EncodedImageData;
import reference.BitmapReferenceFactory;

public class DecodingBitmapFactory extends BitmapFactory2 {

    private static final String TAG = "e";

    private final EncodedBufferGenerator pooledByteBufferFactory;
    private final com.facebook.imagepipeline.platform.PlatformDecoder platformDecoder;
    private final BitmapReferenceFactory referenceFactory;
    /**
     * Starts false; once set true, allocateBitmap takes the fallback path on every later call to
     * this instance.
     */
    private boolean useFallback;

    public DecodingBitmapFactory(
            EncodedBufferGenerator pooledByteBufferFactory,
            com.facebook.imagepipeline.platform.PlatformDecoder platformDecoder,
            BitmapReferenceFactory referenceFactory) {
        this.pooledByteBufferFactory = pooledByteBufferFactory;
        this.platformDecoder = platformDecoder;
        this.referenceFactory = referenceFactory;
    }

    /**
     * Bitmaps made here are released by recycling them rather than by returning them to a pool.
     */
    private com.facebook.common.references.CloseableReference<Bitmap> createFallbackBitmap(
            int width, int height, Bitmap.Config bitmapConfig) {
        return referenceFactory.create(
                Bitmap.createBitmap(width, height, bitmapConfig),
                RecyclingBitmapReleaser.getInstance());
    }

    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> allocateBitmap(
            int width, int height, Bitmap.Config bitmapConfig) {
        if (useFallback) {
            return createFallbackBitmap(width, height, bitmapConfig);
        }
        // Width and height are narrowed to short, so they must fit in a signed 16-bit value to
        // reach the generator unchanged.
        com.facebook.common.references.CloseableReference<PooledByteBuffer> encodedBytesRef =
                pooledByteBufferFactory.generate((short) width, (short) height);
        try {
            EncodedImageData encodedImage =
                    new EncodedImageData(encodedBytesRef);
            encodedImage.setImageFormat(ImageFormats.DEFAULT_FORMAT);

            com.facebook.common.references.CloseableReference<Bitmap> bitmapRef;
            try {
                // The null region argument and the full buffer size ask for the entire generated
                // image to be decoded.
                bitmapRef =
                        this.platformDecoder.decodeJPEGFromEncodedImage(
                                encodedImage,
                                bitmapConfig,
                                null,
                                encodedBytesRef.get().size());
                if (!bitmapRef.get().isMutable()) {
                    // An immutable result cannot be reused, so plain allocation is used from now on
                    com.facebook.common.references.CloseableReference.closeSafely(bitmapRef);
                    useFallback = true;
                    Logger.error(TAG, "Immutable bitmap returned by decoder");
                    bitmapRef = createFallbackBitmap(width, height, bitmapConfig);
                } else {
                    // The decoded pixels are not wanted: enabling alpha and erasing to transparent
                    // hands the caller a blank bitmap in which every pixel reads as 0x00000000.
                    bitmapRef.get().setHasAlpha(true);
                    bitmapRef.get().eraseColor(Color.TRANSPARENT);
                }

            } finally {
                EncodedImageData.closeSafely(encodedImage);
            }
            return bitmapRef;
        } finally {
            encodedBytesRef.close();
        }
    }
}
