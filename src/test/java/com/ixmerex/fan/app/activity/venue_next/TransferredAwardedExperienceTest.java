/*
 * Opens the awarded transferred experience flow by navigation with an experience_uuid argument,
 * first for an item received through ReceivedRedeemTest.receivedItem and then for a uuid that
 * matches no item. For the real item the dialog shows its name, redeeming starts the 20-second
 * countdown, and cancelling the dialog moves navigation off transferredAwardedExperiencesFragment.
 * For the unknown uuid the screen shows a not-found message.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;
import com.cynetor.vncore.CyneTor;
import com.ixmerex.fan.app.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.StubServer;

/** The host's action_to_awarded_transferred_experience_flow opens one received item's details to redeem, or says it isn't found. */
@RunWith(RobolectricTestRunner.class)
public class TransferredAwardedExperienceTest {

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

    @Test
    public void aReceivedItemOpensToRedeemAndAnUnknownOneIsNotFound() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(-1);
        String received = ReceivedRedeemTest.receivedItem(activity);
        Bundle args = new Bundle();
        args.putString("experience_uuid", received);
        CyneTorActivityTest.navController(activity).navigate(R.id.action_to_awarded_transferred_experience_flow, args);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Field Pass", ((TextView) dialog.findViewById(R.id.transfer_redeem_name_textview)).getText().toString());
        dialog.findViewById(R.id.transfer_redeem_button).performClick();
        TextView countdown = dialog.findViewById(R.id.redeem_active_countdown_textview);
        // The countdown showing 0:20 confirms that the redeem went through before the dialog is
        // cancelled.
        idleUntil(() -> "0:20".equals(countdown.getText().toString()));
        dialog.cancel(); // leaves the screen
        ShadowLooper.idleMainLooper();
        // The current destination must differ from the flow's fragment, meaning the cancel has
        // left that screen.
        assertNotEquals(R.id.transferredAwardedExperiencesFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());

        // The same Bundle is reused; putString replaces the earlier uuid.
        args.putString("experience_uuid", "no-such-item");
        CyneTorActivityTest.navController(activity).navigate(R.id.action_to_awarded_transferred_experience_flow, args);
        // Polled because the lookup completes asynchronously; the view may not exist yet, hence
        // the null check.
        idleUntil(() -> activity.findViewById(R.id.messageTextView) != null
                && "This experience could not be found.".contentEquals(((TextView) activity.findViewById(R.id.messageTextView)).getText()));
    }
}
