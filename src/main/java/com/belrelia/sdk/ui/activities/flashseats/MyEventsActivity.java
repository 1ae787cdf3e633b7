/*
 * Shows the signed-in user's orders in three tabs: my events, transferred and sold. Each tab is
 * backed by its own fragment, swapped into myEventsContent. Picking a tab goes through
 * setSelectedEventsType, which bolds that tab's label and calls loadOrders. Cached orders from
 * UserManager are shown at once and refreshed in the background; otherwise the list loads under a
 * progress bar. loadEvents serves both tab changes and swipe-to-refresh. Its failure callback
 * shows a toast, asks the user to sign in again on a 401, or does nothing while paused.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrelia.sdk.core.events.flashseats.OnEventsReceivedListener;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.OrderResponse;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.BaseActivity;
import com.belrelia.sdk.ui.enums.AuthType;
import com.belrelia.sdk.ui.enums.EventType;
import com.belrelia.sdk.ui.fragments.MyEventsFragment;
import com.belrelia.sdk.ui.fragments.SoldTicketsFragment;
import com.belrelia.sdk.ui.fragments.TransferredTicketsFragment;

import java.util.List;

public class MyEventsActivity extends FlashSeatsActivity {

    /**
     * Decides which fragment, tab style and tracking names are used. It is null until onCreate
     * selects MYEVENTS.
     */
    private EventType selectedEventsType;
    /**
     * Set in onPause and cleared in onResume. The load failure callback checks it to skip
     * indicators and dialogs.
     */
    private boolean onPaused = false;
    private TextView btnMyEvents;
    private TextView btnTransferred;
    private TextView btnSold;
    private SwipeRefreshLayout listRefresh;

    /**
     * These listeners are built along with the activity, but they touch the tab views only when
     * clicked, after onCreate has bound them.
     */
    final View.OnClickListener btnMyEventsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectedEventsType(EventType.MYEVENTS);
            prepareForTracking(false);
        }
    };

    final View.OnClickListener btnTransferredClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectedEventsType(EventType.TRANSFERRED);
            prepareForTracking(false);
        }
    };

    final View.OnClickListener btnSoldClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectedEventsType(EventType.SOLD);
            prepareForTracking(false);
        }
    };


    /**
     * Reloads on every call, including when the current tab is selected again.
     */
    private void setSelectedEventsType(EventType selectedEventsType) {
        this.selectedEventsType = selectedEventsType;

        switch (this.selectedEventsType) {
            case MYEVENTS:
                btnMyEvents.setTypeface(null, Typeface.BOLD);
                btnTransferred.setTypeface(null, Typeface.NORMAL);
                btnSold.setTypeface(null, Typeface.NORMAL);
                break;

            case TRANSFERRED:
                btnMyEvents.setTypeface(null, Typeface.NORMAL);
                btnTransferred.setTypeface(null, Typeface.BOLD);
                btnSold.setTypeface(null, Typeface.NORMAL);
                break;
            case SOLD:
                btnMyEvents.setTypeface(null, Typeface.NORMAL);
                btnTransferred.setTypeface(null, Typeface.NORMAL);
                btnSold.setTypeface(null, Typeface.BOLD);
                break;
        }

        loadOrders();
    }

    /**
     * With cached orders, for example three, the list is drawn from them at once and
     * loadEvents(true) refreshes without the progress bar. With none, loadEvents(false) shows the
     * bar while fetching.
     */
    private void loadOrders() {
        List<Order> orderList = UserManager.getInstance().getCachedOrders();

        if (orderList.size() == 0) {
            loadEvents(false);
        } else {
            setUpListView(orderList);
            loadEvents(true);
        }
    }

    /**
     * isOnCreate true only sets the names, while false also sends tracking via
     * performAfterLoadTracking. SOLD sets no names, so the previous tab's page name and type are
     * sent for it.
     */
    private void prepareForTracking(boolean isOnCreate) {
        switch (selectedEventsType) {
            case MYEVENTS:
                setTrackPageName("fs my events");
                setTrackPageType("fs my events");
                break;

            case TRANSFERRED:
                setTrackPageName("fs transferred tickets");
                setTrackPageType("fs transfer flow");
                break;
            case SOLD:
                break;
        }

        if (!isOnCreate)
            performAfterLoadTracking();
    }

    /**
     * Turns off both indicators, since a load may have started with either the progress bar or a
     * swipe.
     */
    private void handleActivityIndicators() {
        hideProgressBar(R.id.progress_bar);
        listRefresh.setRefreshing(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        onPaused = false;
    }

    /**
     * The list only picks between the fragment and the empty note; no orders are passed to the
     * fragment from here. With empty orders and no noEventsNote view, the screen is left as it
     * was.
     */
    private void setUpListView(List<Order> orders) {
        TextView txtNoEvents = findViewById(R.id.noEventsNote);
        FrameLayout fsEventsContent = findViewById(R.id.myEventsContent);

        if (orders.size() > 0) {
            if (fsEventsContent != null)
                fsEventsContent.setVisibility(View.VISIBLE);

            showOrders();
        } else {
            if (txtNoEvents != null) {
                if (fsEventsContent != null)
                    fsEventsContent.setVisibility(View.GONE);

                txtNoEvents.setVisibility(View.VISIBLE);
                String mobilerror = getResources().getString(R.string.note_fs_no_events);
                txtNoEvents.setText(Html.fromHtml(mobilerror));
            }
        }
    }

    /**
     * Each call replaces the fragment in myEventsContent. The commit may run after state is
     * saved. Any exception is printed and swallowed.
     */
    private void showOrders() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            switch (selectedEventsType) {
                case MYEVENTS:
                    MyEventsFragment myEventsFragment = new MyEventsFragment();
                    ft.replace(R.id.myEventsContent, myEventsFragment);
                    ft.commitAllowingStateLoss();
                    break;

                case TRANSFERRED:
                    TransferredTicketsFragment transferredTicketsFragment = new TransferredTicketsFragment();
                    ft.replace(R.id.myEventsContent, transferredTicketsFragment);
                    ft.commitAllowingStateLoss();
                    break;
                case SOLD:
                    SoldTicketsFragment soldTicketsFragment = new SoldTicketsFragment();
                    ft.replace(R.id.myEventsContent, soldTicketsFragment);
                    ft.commitAllowingStateLoss();
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadEvents(final boolean hideProgressBar) {
        // The bar is skipped during a swipe refresh, which has its own spinner, and when cached
        // orders are already on screen.
        if (!listRefresh.isRefreshing() && !hideProgressBar) // showing indicators
            showProgressBar(R.id.progress_bar);

        UserManager.getInstance().getUserEvents(new OnEventsReceivedListener() {
            @Override
            public void onEventsReceived(List<Order> orders) {
                setUpListView(orders);
                handleActivityIndicators();
            }

            @Override
            public void onEventsReceivedFailure(OrderResponse errorResponse) {
                // While paused, the callback touches nothing, not even the indicators.
                if (onPaused)
                    return;
                handleActivityIndicators();
                // A null response gets a generic toast and code 401 gets the sign-in-again dialog.
                // Any other code only stops the indicators.
                if (errorResponse == null)
                    Toast.makeText(MyEventsActivity.this, getBaseContext().getResources()
                            .getString(R.string.events_api_error), Toast.LENGTH_LONG).show();
                else {
                    if (errorResponse.errorCode == 401) {
                        if (!isFinishing())
                            new AlertDialog.Builder(MyEventsActivity.this).setTitle(getResources().getString(R.string.login_error))
                                    .setMessage(getResources().getString(R.string.logged_in_on_another_device))
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // User data is cleared before the login screen starts.
                                            // CLEAR_TASK with NEW_TASK empties the task, so back
                                            // cannot return to screens of the old session. No
                                            // redirect extra is sent, so login falls back to its
                                            // MyEventsActivity default.
                                            UserManager.getInstance().clearUserData();
                                            Intent intent = new Intent(BaseActivity.getCurrentInstance(), LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    }).show();
                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Intent to come back to this screen once the user is authenticated.
        Intent redirectActivityIntent = new Intent(getApplicationContext(), MyEventsActivity.class);
        // When this returns false, onCreate stops before the layout is inflated, so every view
        // field, listRefresh included, stays null.
        boolean loggedIn = authenticateRedirectIntent(AuthType.FLASHSEATS, redirectActivityIntent);

        if (!loggedIn)
            return;

        setContentView(R.layout.activity_flash_seats_events);

        btnMyEvents = findViewById(R.id.btnMyEvents);
        btnMyEvents.setOnClickListener(btnMyEventsClickListener);

        btnTransferred = findViewById(R.id.btnTransferred);
        btnTransferred.setOnClickListener(btnTransferredClickListener);

        btnSold = findViewById(R.id.btnSold);
        btnSold.setOnClickListener(btnSoldClickListener);

        // Must be bound before setSelectedEventsType below, because that first load reads its
        // refreshing state.
        listRefresh = findViewById(R.id.list_refresh);

        setSelectedEventsType(EventType.MYEVENTS);
        // Runs after the first selection with isOnCreate true, so the names are set without the
        // after-load tracking that tab changes send.
        prepareForTracking(true);

        if (listRefresh != null) {
            listRefresh.setColorSchemeResources(R.color.axsSdkPrimaryColor);
            listRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A swipe always refetches, and its own spinner is the only indicator, since
                    // loadEvents skips the bar while refreshing.
                    loadEvents(false);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fsmy_events, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up goes through onBackPressed, so it also steps back to the my events tab first, and
        // false is returned after handling it.
        if (id == android.R.id.home) {
            onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // From transferred or sold, back switches to my events and sends its tracking. Only from
        // my events does it leave the screen.
        if (selectedEventsType == EventType.TRANSFERRED) {
            setSelectedEventsType(EventType.MYEVENTS);
            prepareForTracking(false);
        } else if (selectedEventsType == EventType.SOLD) {
            setSelectedEventsType(EventType.MYEVENTS);
            prepareForTracking(false);
        } else {
            super.onBackPressed();
        }
    }
}
