package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.vncore.CyneTor;
import com.ixmerex.fan.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubs.StubServer;

/** A stand's menu screen, reached by tapping the stand in the venue's list. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Ignore("MenuFragment is left out until CheckoutViewModel comes in (build/excluded.txt)")
    @Test
    public void tappingAStandShowsItsMenuByCategory() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        CyneTorActivityTest.waitForStands(activity, 3);
        CyneTorActivityTest.standsList(activity).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.menuFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());
        idleUntil(() -> {
            RecyclerView list = activity.findViewById(app.resources.ResourceIds.menuRecyclerView);
            return list != null && list.getVisibility() == View.VISIBLE && list.getChildCount() > 0;
        });
        RecyclerView list = activity.findViewById(app.resources.ResourceIds.menuRecyclerView);
        List<String> shown = CyneTorActivityTest.texts(list);
        // Each category's header (upper case), then its items with their prices; a chip per category.
        assertEquals(List.of("FOOD", "BURGER", "", "$8.99", "DRINKS", "SODA", "", "$4.50"), shown);
        assertEquals(List.of("Food", "Drinks"), CyneTorActivityTest.texts(activity.findViewById(app.resources.ResourceIds.chipGroup)));
    }
}
