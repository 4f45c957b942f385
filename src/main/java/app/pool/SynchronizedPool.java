/*
 * Object pool that runs every acquire and release of the SimplePool under one private lock, so
 * several threads can share it.
 */
package app.pool;

import androidx.core.util.Pools;

import kotlin.jvm.internal.Intrinsics;

public class SynchronizedPool<T> extends Pools.SimplePool<T> {
    /**
     * One lock for both paths, so they never interleave.
     */
    private final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(T instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized(lock) {
            return super.release(instance);
        }
    }

    @Override
    public  T acquire() {
        synchronized(lock) {
            return super.acquire();
        }
    }
}
