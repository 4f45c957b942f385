/*
 * Keeps the latest Context for OnContextAvailableListener callbacks: setContext stores it and
 * calls every listener, and addListener calls a new listener at once when a context is already
 * set.
 */
package app.context;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    private volatile Context context;

    /**
     * Copy-on-write, so setContext loops over a snapshot, and an equal listener is stored only
     * once.
     */
    private final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();

    public final void addListener(OnContextAvailableListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Added before the context is read, so a setContext running meanwhile reaches it.
        listeners.add(listener);
        Context currentContext = context;
        if (currentContext != null) {
            listener.onContextAvailable(currentContext);
        }
    }

    /**
     * Listeners added after this get no immediate call until setContext runs again.
     */
    public final void clearContext() {
        context = null;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        for (OnContextAvailableListener listener : listeners) {
            listener.onContextAvailable(context);
        }
    }
}
