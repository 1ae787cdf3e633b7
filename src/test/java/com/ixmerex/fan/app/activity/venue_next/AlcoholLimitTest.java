/*
 * Checks the per-menu drink limit through the app's venue screen. Two beers are added in one go;
 * adding a third is then refused with an error dialog, and the cart keeps its quantity of two.
 * Navigation to the menu and the add-to-cart sheet handling come from the helpers of the checkout
 * and menu screen tests.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.resources.ResourceIds;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncoreui.ui.ErrorDialogFragment;
import com.cynetor.vnorder.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** The add-to-cart sheet refuses drinks past the menu's alcohol limit (the seed's Order Ahead menu: 2). */
@RunWith(RobolectricTestRunner.class)
public class AlcoholLimitTest {

    /**
     * The ordering singletons outlive a test, so environment, user, socket and cart are cleared
     * first. A cart left from an earlier test would change the quantities counted here.
     */
    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        AppState.INSTANCE.setCart(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aThirdBeerIsRefusedWithTheMenusMessageWhileTwoAreAdded() throws Exception {
        CyneTorActivity activity = CheckoutScreenTest.openMenu(
                com.ixmerex.fan.app.AppNavigationDirections.actionToMerchandiseFlow().setProductType("Merchandise"), "ORDER AHEAD", "BEER");

        View beer = MenuScreenTest.openSheet(activity, "BEER");
        // One tap of plus raises the sheet's quantity from one to two, the menu's limit, before
        // the single add-to-cart.
        MenuScreenTest.tap(beer, ResourceIds.plusButton);
        MenuScreenTest.tap(beer, ResourceIds.addToCartButton);
        idleUntil(() -> MenuScreenTest.sheet(activity) == null);
        assertEquals(Integer.valueOf(2), AppState.INSTANCE.getCart().getItems().get(0).getQuantity());

        View again = MenuScreenTest.openSheet(activity, "BEER");
        // Adding again at the default quantity of one would make three, over the limit, so an
        // error dialog appears instead.
        MenuScreenTest.tap(again, ResourceIds.addToCartButton);
        idleUntil(() -> MenuScreenTest.screens(activity).getFragments().stream().anyMatch(f -> f instanceof ErrorDialogFragment));
        Fragment refusal = MenuScreenTest.screens(activity).getFragments().stream()
                .filter(f -> f instanceof ErrorDialogFragment).findFirst().orElse(null);
        Dialog dialog = ((ErrorDialogFragment) refusal).getDialog();
        assertEquals(true, texts(dialog.getWindow().getDecorView()).contains("Two drinks per order"));
        // The refused add leaves the first cart line at two.
        assertEquals(Integer.valueOf(2), AppState.INSTANCE.getCart().getItems().get(0).getQuantity());
    }
}
