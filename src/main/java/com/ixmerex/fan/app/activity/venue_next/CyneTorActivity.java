/*
 * Opens one screen of the CyneTor navigation graph on the first resume and keeps the close button
 * and the back key in step with where the user is. onCreate restores the opened flag and attaches
 * a destination listener. onResume reads the launch extras once, then either navigates to a screen
 * and logs a page view or hands a deep link to CyneTor. onSaveInstanceState writes the flag back
 * under the key onCreate reads. onBackPressed and onResume both use the nav controller that
 * onCreate looks up.
 */
package com.ixmerex.fan.app.activity.venue_next;

import logging.ErrorInfo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.service.RemoteLogger;
import com.cynetor.vncore.CyneTor;

/**
 * Hosts the CyneTor navigation graph. Which screen opens is decided on the first resume, from
 * the extras of the launching intent; a recreated activity keeps the screens it had.
 */
public class CyneTorActivity extends BaseActivity {

    @BindView(R.id.close) ImageButton close;

    /**
     * Extra keys read in onResume: an int destination code under the first, and under the second a
     * Parcelable Intent whose data URI is passed to CyneTor as the deep link.
     */
    public static String VENUE_NEXT_DESTINATION = "venue_next_destination";
    public static String VENUE_NEXT_DEEP_LINK_INTENT = "venue_next_deep_link_intent";

    /**
     * Codes compared with the destination extra. Any other value, including the -1 default for a
     * missing extra, falls through to the deep link or the merch screen.
     */
    public static int MERCH = 1;
    public static int EXPERIENCES = 2;
    public static int MY_ORDERS = 3;
    public static int FOOD_AND_BEV;

    @OnClick(R.id.close)
    public void closeClick() {
        finish();
    }

    private int destination;
    /** Whether the destination has been opened: a later resume (back from a card form, say) stays where the fan is. */
    private boolean destinationOpened;

    private NavController navController;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_venue_next;
    }

    @Override
    public void onBackPressed() {
        // A count of 1 on the nav host's child fragment manager means only the first screen is
        // stacked, so back closes the activity instead of popping to an empty host.
        int backStackCount = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getBackStackEntryCount();
        if (backStackCount == 1) {
            finish();
        }
        else if (navController.getCurrentDestination() != null
                && navController.getCurrentDestination().getId() == R.id.orderSummaryFragment) {
            // The receipt's own back (its close button's way): a paid checkout's goes back to the menu.
            getOnBackPressedDispatcher().onBackPressed();
        }
        else {
            navController.popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity restores true here, so onResume does not navigate again on top of
        // the restored back stack.
        destinationOpened = savedInstanceState != null && savedInstanceState.getBoolean("destination_opened", false);

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        }

        navController = Navigation.findNavController(findViewById(R.id.nav_host_fragment));
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller,
                                             @NonNull NavDestination destination,
                                             @Nullable Bundle arguments) {

               // Close shows on the graph's start screen and on the confirmation and
               // payment-processing screens, and hides on every other screen. The listener runs on
               // each navigation, including the one onResume makes.
               if(navController.getGraph().getStartDestination() == destination.getId()) {
                   close.setVisibility(View.VISIBLE);
               } else if(destination.getId() == R.id.cyneTorConfirmationFragment || destination.getId() == R.id.cyneTorPaymentProcessingFragment) {
                   close.setVisibility(View.VISIBLE);
               } else {
                   close.setVisibility(View.GONE);
               }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("destination_opened", destinationOpened);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (destinationOpened) {
            return;
        }
        // Set before the try, so a failing navigation is logged once and not retried on each later
        // resume.
        destinationOpened = true;

        try {
            // getExtras() returns null when the intent carries no extras, and the
            // NullPointerException that follows lands in the catch. A destination code beats a
            // deep link: code 2 opens the experiences screen even when a deep link intent is also
            // present.
            destination = getIntent().getExtras().getInt(VENUE_NEXT_DESTINATION, -1);
            Intent intent = getIntent().getExtras().getParcelable(VENUE_NEXT_DEEP_LINK_INTENT);
            if(destination == MERCH) {
                navController.navigate(R.id.cyneTorVenueFragment);
                RemoteLogger.logPageView(RemoteLogger.Page.venue_next_merch_page);
            } else if(destination == EXPERIENCES) {
                navController.navigate(R.id.cyneTorExperiencesFragment);
                RemoteLogger.logPageView(RemoteLogger.Page.venue_next_experiences_page);
            } else if(destination == MY_ORDERS) {
                navController.navigate(R.id.cyneTorOrdersFragment);
                RemoteLogger.logPageView(RemoteLogger.Page.venue_next_my_orders_page);
            } else if(intent != null) {
                CyneTor.INSTANCE.handleDeepLink(findViewById(R.id.nav_host_fragment), intent.getData());
            } else {
                navController.navigate(R.id.cyneTorVenueFragment);
                RemoteLogger.logPageView(RemoteLogger.Page.venue_next_merch_page);
            }
        } catch(Exception e) {
            ErrorInfo.logError("Navigation configuration error", e);
        }
    }
}
