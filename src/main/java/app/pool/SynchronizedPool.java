package app.pool;

import z7.i_2;

/**
 * Both operations run under one private lock, so the base pool's state is changed by one thread at
 * a time.
 */
public class SynchronizedPool<T> extends BasePool<T> {
    private final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(T instance) {
        i_2.e(instance, "instance");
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
