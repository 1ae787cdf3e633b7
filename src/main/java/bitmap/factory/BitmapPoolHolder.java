package bitmap.factory;

import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.s_2;

import pool.PooledComponent;

public class BitmapPoolHolder implements PooledComponent {

    private final s_2 pool;
    private final EncodedBufferGenerator allocator;

    /**
     * Both fields come from the one PoolFactory passed in and are fixed once built.
     */
    public BitmapPoolHolder(PoolFactory poolFactory) {
        pool = poolFactory.c();
        allocator = new EncodedBufferGenerator(poolFactory.f());
    }
}
