/*
 * Checks three library pieces: ContextHolder handing its context to listeners, SynchronizedPool's
 * capacity and double-release rule, and SavedStateController's save and restore round trip with
 * its lifecycle-state guards. Each test builds its own objects, so no state is shared between
 * tests. The saved-state test uses the nested Owner to pair a LifecycleRegistry with a controller,
 * the way an activity would.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.context.ContextHolder;
import app.pool.SynchronizedPool;
import app.restarter.SavedStateController;
import app.restarter.SavedStateOwner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void contextHolderHandsEachContextToListenersAndLateListenersAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder holder = new ContextHolder();
        List<Context> early = new ArrayList<>();
        List<Context> late = new ArrayList<>();
        // A listener added before any context is set gets nothing, so this list is still empty on
        // the next line.
        holder.addListener(early::add);
        assertTrue(early.isEmpty());
        holder.setContext(context);
        // Added after setContext, this listener is expected to get the current context at once, so
        // both lists end up holding exactly the one context.
        holder.addListener(late::add);
        assertEquals(List.of(context), early);
        assertEquals(List.of(context), late);

        // After clearContext a new listener gets no call, so a context is only handed out while
        // one is set.
        holder.clearContext();
        List<Context> afterClear = new ArrayList<>();
        holder.addListener(afterClear::add);
        assertTrue(afterClear.isEmpty());
    }

    @Test
    public void poolGivesBackLastReleasedRefusesWhenFullAndRejectsTwice() {
        // With capacity 1 the empty pool gives null, the first release returns true, and a second
        // distinct object returns false because the pool is full. Releasing an instance the pool
        // already holds throws IllegalStateException instead of returning false.
        SynchronizedPool<Object> pool = new SynchronizedPool<>(1);
        assertNull(pool.acquire());
        Object first = new Object();
        assertTrue(pool.release(first));
        assertFalse(pool.release(new Object()));
        assertThrows(IllegalStateException.class, () -> pool.release(first));
        // acquire gives back that same instance, and the pool is then empty again.
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
    }

    /**
     * The controller is created from the owner itself, and getSavedStateRegistry delegates to it,
     * so the registry follows this owner's lifecycle.
     */
    static class Owner implements SavedStateOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final SavedStateController controller = SavedStateController.create(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return controller.getRegistry();
        }
    }

    @Test
    public void savedStateIsSavedAndRestoredBelowStartedOnly() {
        Owner first = new Owner();
        // A null restore is a fresh start with nothing saved; it is done before the provider is
        // registered and the state is saved.
        first.controller.performRestore(null);
        first.getSavedStateRegistry().registerSavedStateProvider("k", () -> {
            Bundle state = new Bundle();
            state.putInt("v", 7);
            return state;
        });
        Bundle saved = new Bundle();
        // The registered provider's Bundle goes into saved under "k", so the next owner can read
        // v=7 after restoring from it.
        first.controller.performSave(saved);

        Owner second = new Owner();
        second.controller.performRestore(saved);
        assertEquals(7, second.getSavedStateRegistry().consumeRestoredStateForKey("k").getInt("v"));

        // Guard cases: attaching once the lifecycle is already CREATED throws, and restoring once
        // STARTED throws.
        Owner late = new Owner();
        late.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        assertThrows(IllegalStateException.class, late.controller::performAttach);
        Owner started = new Owner();
        started.controller.performRestore(null);
        started.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        assertThrows(IllegalStateException.class, () -> started.controller.performRestore(new Bundle()));
    }
}
