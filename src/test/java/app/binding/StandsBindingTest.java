/*
 * Checks the StandsBinding on the fragment_stands layout under Robolectric. It verifies that the
 * binding finds its views and that set values reach them only once a binding pass runs, either on
 * the next main-looper frame or through executePendingBindings. It also verifies that, with a
 * lifecycle owner attached, changes wait until the owner is started. Each test inflates a fresh
 * layout against a detached FrameLayout.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stands list's binding on its layout, under the data binding stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StandsBindingTest {
    private LayoutInflater inflater;
    private FrameLayout container;

    @Before
    public void themedInflater() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        inflater = LayoutInflater.from(context);
        container = new FrameLayout(context);
    }

    /** Binds fragment_stands as LayoutBinderMapper does for the layout that StandsBinding.inflate names. */
    private StandsBinding inflateStands() {
        // With attachToRoot false, the container only supplies layout params and the root stays
        // detached.
        View root = inflater.inflate(LayoutIds.fragment_stands, container, false);
        // The root carries the data binding layout tag that identifies this layout, checked before
        // the binding is built.
        assertEquals("layout/fragment_stands_0", root.getTag());
        // Builds the Impl directly with the default component, as the mapper would for this tag.
        return new StandsBindingImpl(DataBindingUtil.getDefaultComponent(), root);
    }

    private static void nextFrame() {
        // Idling the main looper runs the binding pass that the setters only schedule.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titleAndLoadingReachTheViewsWhenTheBindingRuns() {
        StandsBinding binding = inflateStands();
        View root = binding.getRoot();
        assertSame(root.findViewById(ResourceIds.standsRecyclerView), binding.standsRecyclerView);
        assertSame(root.findViewById(ResourceIds.toolbar), binding.toolbar);
        // Building the binding cleared the layout tag that inflateStands checked.
        assertNull(root.getTag());

        binding.setTitle("Concessions");
        binding.setLoading(true);
        // The setters have only scheduled a rebind, so the title is still empty here.
        assertEquals("", binding.titleTextView.getText().toString());
        nextFrame();
        // The layout upper-cases the title, so "Concessions" shows as "CONCESSIONS".
        assertEquals("CONCESSIONS", binding.titleTextView.getText().toString());
        // In this layout, loading true maps to GONE and, below, loading false maps to VISIBLE.
        assertEquals(View.GONE, binding.loadingProgress.getVisibility());

        binding.setLoading(false);
        // Applies the change at once, without idling the looper.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.loadingProgress.getVisibility());
        // The title is not set again, so it keeps its earlier value.
        assertEquals("CONCESSIONS", binding.titleTextView.getText().toString());
    }

    @Test
    public void aChangeWaitsForTheLifecycleOwnerToStart() {
        StandsBinding binding = inflateStands();
        // Flushes the initial binding pass before the owner is attached, so only the later change
        // is in question.
        nextFrame();
        // This provider's null lifecycle is never used. The registry is driven only through
        // setCurrentState, and the binding gets the lambda owner below, which returns it.
        LifecycleRegistry lifecycle = new LifecycleRegistry(new LifecycleOwner() {
            @Override
            public Lifecycle getLifecycle() {
                return null;
            }
        });
        LifecycleOwner owner = () -> lifecycle;
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        // Attached while only CREATED, so the binding holds later changes back.
        binding.setLifecycleOwner(owner);

        binding.setTitle("Stands");
        nextFrame();
        // Even after a frame, the title stays empty because the owner has not started.
        assertEquals("", binding.titleTextView.getText().toString());

        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        // Moving to STARTED ran the pending binding synchronously, with no looper idle needed.
        assertEquals("STANDS", binding.titleTextView.getText().toString());
    }
}
