/*
 * Wraps a SavedStateRegistryController for a SavedStateOwner and enforces its call order: attach
 * only while the owner's lifecycle is INITIALIZED, restore only before STARTED, save at any time.
 * Instances come from the shared Factory, which rejects a null owner. performRestore attaches on
 * its own when performAttach has not run.
 */
package app.restarter;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateController {
    private final SavedStateOwner owner;
    /**
     * Set by performAttach; lets performRestore attach lazily.
     */
    private boolean attached;
    private final SavedStateRegistry registry;
    private final SavedStateRegistryController controller;

    public static final Factory factory = new Factory(null);

    private SavedStateController(SavedStateOwner savedStateOwner) {
        this.owner = savedStateOwner;
        this.controller = SavedStateRegistryController.create(savedStateOwner);
        this.registry = controller.getSavedStateRegistry();
    }

    /**
     * The marker argument is ignored; this is the constructor that Factory.create reaches.
     */
    public SavedStateController(SavedStateOwner owner, DefaultConstructorMarker marker) {
        this(owner);
    }

    public static final SavedStateController create(SavedStateOwner savedStateOwner) {
        return factory.create(savedStateOwner);
    }

    public final SavedStateRegistry getRegistry() {

        return this.registry;
    }

    public final void performAttach() {
        Lifecycle lifecycle = this.owner.getLifecycle();

        boolean initializing = true;
        // Any later state, such as CREATED, fails the check below.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            initializing = false;
        }

        if (!initializing) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }

        // The controller adds the Recreator observer before the registry attaches to the same lifecycle.
        this.controller.performAttach();
        this.attached = true;
    }

    public final void performRestore(Bundle savedState) {
        // A restore without an earlier attach attaches first, which still requires the INITIALIZED
        // state.
        if (!this.attached) {
            performAttach();
        }

        Lifecycle lifecycle = this.owner.getLifecycle();
        // STARTED and RESUMED are rejected; INITIALIZED and CREATED pass the saved bundle to the
        // controller.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState());
        } else {
            this.controller.performRestore(savedState);
        }
    }

    public final void performSave(Bundle outBundle) {
        Intrinsics.checkNotNullParameter(outBundle, "outBundle");
        this.controller.performSave(outBundle);
    }

    /**
     * Holds the create logic behind the static factory field; its marker constructor ignores the
     * argument.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final SavedStateController create(SavedStateOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            return new SavedStateController(owner, null);
        }
    }
}
