/*
 * Holds a flexible byte-array pool and an encoded-buffer generator, both taken from the same pool
 * factory at construction, and declares itself a pooled component.
 */
package bitmap.factory;

import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.FlexByteArrayPool;

import pool.PooledComponent;

public class BitmapPoolHolder implements PooledComponent {

    private final FlexByteArrayPool pool;
    private final EncodedBufferGenerator allocator;

    public BitmapPoolHolder(PoolFactory poolFactory) {
        pool = poolFactory.getFlexByteArrayPool();
        allocator = new EncodedBufferGenerator(poolFactory.getPooledByteBufferFactory());
    }
}
