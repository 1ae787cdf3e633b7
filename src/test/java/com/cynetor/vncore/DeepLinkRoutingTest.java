/*
 * Checks how the shared CyneTor.INSTANCE routes deep links: a link goes to the first registered
 * DeepLinkable whose canHandleDeepLink accepts it, and a link no handler accepts is dropped. Each
 * test builds its host from System.nanoTime(), so its links cannot match handlers that another
 * test registered on the same singleton.
 */
package com.cynetor.vncore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import com.cynetor.vncore.types.DeepLinkable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRoutingTest {

    /** Takes the links of one host and notes the ones it was given. */
    static final class HostLinks implements DeepLinkable {
        /**
         * The only part of a link this handler matches on; scheme and path are ignored.
         */
        final String host;
        /**
         * Each uri passed to handleDeepLink, in arrival order, so a test can see which handler got
         * a link.
         */
        final List<Uri> handled = new ArrayList<>();

        HostLinks(String host) {
            this.host = host;
        }

        @Override
        public boolean canHandleDeepLink(Uri uri) {
            return host.equals(uri.getHost());
        }

        @Override
        public void handleDeepLink(View view, Uri uri) {
            handled.add(uri);
        }
    }

    @Test
    public void aLinkGoesToTheFirstRegisteredHandlerThatCanTakeIt() {
        HostLinks experiences = new HostLinks("experience-" + System.nanoTime());
        // Same host as the first handler, so both accept the link and only registration order
        // decides.
        HostLinks alsoExperiences = new HostLinks(experiences.host);
        View view = new View(RuntimeEnvironment.getApplication());
        Uri link = Uri.parse("fan://" + experiences.host + "/menu/demo-menu");

        // Before registration no handler accepts this unique host.
        assertFalse(CyneTor.INSTANCE.canHandleDeepLink(link));
        assertTrue(CyneTor.INSTANCE.registerDeepLinkable(experiences, alsoExperiences));
        // Registering a handler that is already registered returns false.
        assertFalse(CyneTor.INSTANCE.registerDeepLinkable(experiences));
        assertTrue(CyneTor.INSTANCE.canHandleDeepLink(link));
        CyneTor.INSTANCE.handleDeepLink(view, link);

        assertEquals(List.of(link), experiences.handled);
        // The second handler accepted the link too but was never called, because the first one
        // took it.
        assertTrue(alsoExperiences.handled.isEmpty());
    }

    @Test
    public void aLinkNoHandlerTakesIsLeftAlone() {
        Uri link = Uri.parse("fan://nobody-" + System.nanoTime() + "/x");

        assertFalse(CyneTor.INSTANCE.canHandleDeepLink(link));
        // No assertion: the test passes if handling an unmatched link returns without throwing.
        CyneTor.INSTANCE.handleDeepLink(new View(RuntimeEnvironment.getApplication()), link);
    }
}
