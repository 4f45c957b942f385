package app.restarter;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that also exposes its SavedStateRegistry.
 */
public interface SavedStateOwner extends LifecycleOwner {
    androidx.savedstate.SavedStateRegistry getSavedStateRegistry();
}
