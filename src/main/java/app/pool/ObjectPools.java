package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.List;

/** Object pool implementation with resetting and release tracking. */
public final class ObjectPools {
  /**
   * Capacity of createDefaultListPool. Once this many released lists are held, further releases
   * are not kept.
   */
  private static final int DEFAULT_LIST_POOL_SIZE = 20;
  private static final Resetter<Object> NO_OP_RESETTER = new NoOpResetter();

  /**
   * Creates a new pool with the given factory and resetter.
   * @param <T> The type of object pooled.
   * @param size The maximum number of objects to keep in the pool.
   * @param factory The factory used to create new objects when pool is empty.
   * @return A new Pool instance.
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> create(int size, @NonNull Factory<T> factory) {
    // Poolable objects get no reset on release; only their release guard changes.
    return wrap(new Pools.SynchronizedPool<T>(size), factory);
  }

  @NonNull
  private static <T> Resetter<T> defaultResetter() {
    // This unchecked cast works for every T because the no-op resetter never touches its argument.
    return (Resetter<T>) NO_OP_RESETTER;
  }

  /** Creates and returns a pool of lists backed by {@link Pools.SynchronizedPool}. */
  @NonNull
  public static <T> Pools.Pool<List<T>> createDefaultListPool() {
    return createListPool(DEFAULT_LIST_POOL_SIZE);
  }

  /** Creates and returns a pool of lists backed by {@link Pools.SynchronizedPool}. */
  @NonNull
  public static <T> Pools.Pool<List<T>> createListPool(int size) {
    // Lists are cleared on release and new ones start empty, so callers always acquire an empty
    // list.
    return wrapWithResetter(new Pools.SynchronizedPool<List<T>>(size), new ListFactory(), new ListResetter());
  }

  @NonNull
  private static <T extends Poolable> Pools.Pool<T> wrap(
      @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
    return wrapWithResetter(pool, factory, defaultResetter());
  }

  @NonNull
  private static <T> Pools.Pool<T> wrapWithResetter(
      @NonNull Pools.Pool<T> pool,
      @NonNull Factory<T> factory,
      @NonNull Resetter<T> resetter) {
    return new PoolWrapper<T>(pool, factory, resetter);
  }

  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  /**
   * An object whose release state is tracked while it moves in and out of a pool.
   */
  public interface Poolable {
    @NonNull
    ReleaseGuard getReleaseGuard();
  }

  public interface Factory<T> {
    T create();
  }

  private static final class PoolWrapper<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> pool;
    private final ObjectPools.Factory<T> factory;
    private final Resetter<T> resetter;

    PoolWrapper(
        @NonNull Pools.Pool<T> pool,
        @NonNull ObjectPools.Factory<T> factory,
        @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = (T) pool.acquire();
      // An empty pool returns null, so a new object is built in its place.
      if (result == null) {
        result = factory.create();
        // Logged only when verbose logging is enabled for the FactoryPools tag.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }

      // The object is marked live on every acquire, reused or new, so checkNotReleased passes
      // until its next release.
      if (result instanceof ObjectPools.Poolable) {
        ((ObjectPools.Poolable) result).getReleaseGuard().setReleased(false);
      }

      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The flag is set before the reset and the hand-back, so a holder that keeps using the
      // object fails checkNotReleased.
      if (instance instanceof ObjectPools.Poolable) {
        ((ObjectPools.Poolable) instance).getReleaseGuard().setReleased(true);
      }

      // The reset runs even when a full pool drops the instance. The result of pool.release is
      // returned as is.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
