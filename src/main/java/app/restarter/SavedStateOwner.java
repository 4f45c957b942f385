/*
 * Owner type that SavedStateController attaches to, supplying a lifecycle and a saved-state
 * registry.
 */
package app.restarter;

import androidx.savedstate.SavedStateRegistryOwner;

public interface SavedStateOwner extends SavedStateRegistryOwner {
    androidx.savedstate.SavedStateRegistry getSavedStateRegistry();
}
