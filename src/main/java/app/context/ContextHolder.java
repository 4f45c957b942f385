package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import z7.i_2;

/**
 * Holds at most one context and pushes each newly set context to every registered listener.
 */
public final class ContextHolder {
    private volatile Context context;

    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public final void addListener(ContextListener listener) {
        i_2.e(listener, "listener");
        Context currentContext = context;
        // A late listener gets the current context at once; if none is set yet it waits for the
        // next setContext call.
        if (currentContext != null) {
            listener.onContextAvailable(currentContext);
        }
        listeners.add(listener);
    }

    public final void clearContext() {
        context = null;
    }

    public final void setContext(Context context) {
        i_2.e(context, "context");
        this.context = context;
        // The copy-on-write set lets listeners be added while this loop runs without a
        // concurrent-modification failure.
        for (ContextListener listener : listeners) {
            listener.onContextAvailable(context);
        }
    }
}
