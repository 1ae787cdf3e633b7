/*
 * Shows the signed-in user's order history as a paged list, filled from the OrderHistoryManager
 * cache and extended from the backend. onCreate either shows the cached orders and schedules a
 * delayed refresh, or fetches the first page. fetchEvents requests page currentPage, and its
 * callback rebuilds the rows from the cache and advances the page. Reaching the bottom of the
 * list, or pulling to refresh, starts another fetch. The isFetchInProgress flag is set in
 * fetchEvents and cleared only in handleActivityIndicators, and it keeps these triggers from
 * running two requests at once.
 */
package com.belrelia.sdk.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.core.managers.OrderHistoryManager;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.UserPreference;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.adapters.MyEventsAdapter;
import com.belrelia.sdk.ui.enums.AuthType;

import java.util.ArrayList;

public class MyEventsActivity extends BaseActivity {

        /**
         * Page size sent to getOrderList with each request.
         */
        private static final int ordersPerPage = 10;
        private LinearLayoutManager layoutManager;
        /**
         * Next page to request. It starts at 1, advances after each successful fetch and goes back
         * to 1 on pull-to-refresh.
         */
        private int currentPage = 1;
        /**
         * True from the start of fetchEvents until its callback calls handleActivityIndicators.
         * The scroll listener, the delayed fetch and the refresh listener all check it.
         */
        private boolean isFetchInProgress;

        private SwipeRefreshLayout listRefresh;
        private TextView noEventsNote;
        private RecyclerView myeventsList;
        private MyEventsAdapter eventListAdapter;

        private void addScrollListener(){

                myeventsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                                // Acts only once the list comes to rest, not while a drag or a
                                // fling is still moving it.
                                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                                        int totalCount = layoutManager.getItemCount();

                                        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition() ;

                                        // The list counts as at the bottom when the last fully
                                        // visible index reaches the last item: with 10 items,
                                        // index 9 gives 9 >= 9. With an empty list the call
                                        // returns -1, and -1 >= -1 also passes.
                                        if(!isFetchInProgress && (lastVisiblePosition >= totalCount - 1 )){

                                                ArrayList<Order> orders = OrderHistoryManager.getInstance().getCachedOrders();
                                                // Rebuilds the rows from the cache with the third
                                                // flag set, then scrolls to the new last row so it
                                                // stays in view while the next page loads after the
                                                // delay.
                                                eventListAdapter.setAdapterItemList(MyEventsAdapter.getAdapterItemList(orders, false, true));
                                                eventListAdapter.notifyDataSetChanged();
                                                myeventsList.getLayoutManager().scrollToPosition(layoutManager.getItemCount() - 1);

                                                fetchEventsFromBackEnd();
                                        }

                                }
                        }
                });
        }

        private void fetchEvents(){

                isFetchInProgress = true;

                // The cache is read before the request so the code can choose which indicator to
                // show.
                ArrayList<Order> orders = OrderHistoryManager.getInstance().getCachedOrders();
                // The full-screen progress bar appears only on a first load, when nothing is
                // cached and no pull-to-refresh spinner is already showing.
                if (!listRefresh.isRefreshing() && orders.size() == 0) {
                        this.showProgressBar(R.id.progress_bar);
                }

                OrderHistoryManager.getInstance().getOrderList(MyEventsActivity.ordersPerPage, currentPage, new Callback() {

                        @Override
                        public void onFailure(Exception e) {

                                handleActivityIndicators();
                                // The note is shown on any failure, whatever rows are already
                                // listed.
                                noEventsNote.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(Object result) {

                                // The result object is not read; the list is rebuilt from
                                // getCachedOrders instead.
                                setUpListView(false);
                                // The page advances only on success, so a failed page is requested
                                // again on the next trigger.
                                currentPage++;
                                handleActivityIndicators();
                        }
                });
        }

        private void fetchEventsFromBackEnd(){

                // The one-second delay runs on the looper of the calling thread. The flag is
                // checked again when the delay ends, because a refresh or another fetch may have
                // started during the wait.
                new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                        if (!isFetchInProgress)
                                                fetchEvents();
                                }
                        }, 1000);
        }

        /**
         * Both fetch callbacks call this. Clearing the flag here is what allows later fetches, so
         * any new exit path from a fetch has to call it too.
         */
        private void handleActivityIndicators(){

                isFetchInProgress = false;
                hideProgressBar(R.id.progress_bar);
                listRefresh.setRefreshing(false);
        }

        /**
         * With cached orders, the first call shows the list and creates the adapter, layout
         * manager and scroll listener; later calls swap the rows into the existing adapter. With
         * no orders, it hides the list and shows the empty note. reset is passed straight to
         * getAdapterItemList.
         */
        private void setUpListView(boolean reset) {

                ArrayList<Order> orders = OrderHistoryManager.getInstance().getCachedOrders();
                ArrayList<Object> orderItemList = new ArrayList<>();
                if (orders.size() > 0) {

                        listRefresh.setVisibility(View.VISIBLE);
                        noEventsNote.setVisibility(View.GONE);

                        // layoutManager is assigned only here, and the scroll listener that reads
                        // it is added right after, so the listener never sees it null.
                        if(eventListAdapter == null){

                                eventListAdapter = new MyEventsAdapter(this, MyEventsAdapter.getAdapterItemList(orders,reset,false));
                                myeventsList.setAdapter(eventListAdapter);
                                layoutManager = new LinearLayoutManager(this);
                                myeventsList.setLayoutManager(layoutManager);
                                addScrollListener();
                        }
                        else{
                                eventListAdapter.setAdapterItemList(MyEventsAdapter.getAdapterItemList(orders, reset, false));
                        }
                }

                else{
                        listRefresh.setVisibility(View.GONE);
                        noEventsNote.setVisibility(View.VISIBLE);
                }
        }

        private void showLogoutDialog() {

                // Asks the user to confirm before signing out. Cancel just closes the dialog, and
                // setCancelable(false) means back or an outside tap cannot dismiss it.
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.title_unlink_account_alert))
                        .setCancelable(false)
                        .setMessage(getResources().getString(R.string.title_unlink_account_message) + UserPreference.getInstance().getEmail())
                        .setPositiveButton(getResources().getString(R.string.title_unlink_account_button), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                        AnalyticsManager.getInstance().trackAction("linked accounts page", "tapped", "unlink_account");
                                        // finish() follows logout so the signed-out account's list
                                        // is not left on screen.
                                        AXSLoginManager.getInstance().logout();
                                        finish();
                                }
                        })
                        .setNegativeButton(getResources().getString(R.string.button_title_cancel), null)
                        .setIcon(R.drawable.ic_account_circle_black_24dp)
                        .show();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {

                super.onCreate(savedInstanceState);

                //check for auth ...

                Intent intent = new Intent(getApplicationContext(), MyEventsActivity.class);
                // The intent points back at this activity and goes to authenticateRedirectIntent
                // with AuthType.AXS. When that returns false, onCreate stops before any view is
                // set up.
                if(!authenticateRedirectIntent(AuthType.AXS, intent)){
                        return;
                }

                setTrackPageName("my events page");
                setContentView(R.layout.activity_my_events_activity);

                myeventsList = (RecyclerView) findViewById(R.id.your_events_list);
                noEventsNote = (TextView) findViewById(R.id.noEventsNote);
                listRefresh = (SwipeRefreshLayout) findViewById(R.id.list_refresh);

                listRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {

                                AnalyticsManager.getInstance().trackAction("my events page", "pull_to_refresh", "myevents_table");
                                // A fetch already running clears the spinner when it ends.
                                if (isFetchInProgress) {
                                        return;
                                }
                                // A refresh starts over from the first page.
                                currentPage = 1;
                                fetchEvents();
                        }
                });

                ArrayList<Order> orders = OrderHistoryManager.getInstance().getCachedOrders();
                // An empty cache goes straight to a fetch with the progress bar. Otherwise the
                // cached rows show at once with reset true, and page currentPage is requested a
                // second later.
                if(orders.size() == 0){
                        fetchEvents();
                }
                else{
                        setUpListView(true);
                        fetchEventsFromBackEnd();
                }
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {

                getMenuInflater().inflate(R.menu.menu_fsmy_events, menu);
                return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

                final int id = item.getItemId();

                // Each handled item returns true; any other item goes to the superclass.
                if (id == android.R.id.home) {
                        finish();
                } else if (id == R.id.menu_sign_out) {

                        showLogoutDialog();
                } else if (id == R.id.menu_terms_and_conditions) {
                        // true opens the terms of use, false the privacy policy.
                        startActivity(TermsActivity.createIntent(this, true));
                } else if (id == R.id.menu_privacy_policy) {
                        startActivity(TermsActivity.createIntent(this, false));
                } else {
                        return super.onOptionsItemSelected(item);
                }

                return true;
        }
}
