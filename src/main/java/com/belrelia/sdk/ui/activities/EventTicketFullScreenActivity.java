/*
 * Shows one ticket of a cached order full screen, with the action bar hidden, by hosting an
 * EventTicketFragment built from the order id and page index carried by the launching intent. A
 * touch anywhere logs a close action and finishes the activity.
 */
package com.belrelia.sdk.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.models.Order;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.fragments.EventTicketFragment;

/**
 * EventTicketFullScreenActivity displays an event ticket in full screen; tapping the screen closes it.
 */
public class EventTicketFullScreenActivity extends BaseActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any view receives the touch, so a touch anywhere on screen closes it; the
        // event is still passed on afterwards.
        AnalyticsManager.getInstance().trackAction("event barcode page", "tapped", "ticket_barcode_close");
        finish();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().trackPageView("event barcode page");

        setContentView(R.layout.activity_event_ticket_full_screen);

        // The intent carries only the order id, so the order must already be cached under it; the
        // result is dereferenced below without a check.
        String orderId = getIntent().getStringExtra("order");
        Order order = CacheManager.getInstance().getOrder(orderId);

        // Defaults to 0, the first ticket, when no page is given.
        int position = getIntent().getIntExtra("page", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        EventTicketFragment ticketFragment = EventTicketFragment.create(position, order.getOrderId());
        // After recreation the fragment manager restores the earlier fragment, so adding only on
        // first creation avoids a second copy.
        if (savedInstanceState == null)
            fragmentTransaction.add(R.id.fragment_layout, ticketFragment);

        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_event_ticket_full_screen, menu);
        return true;
    }
}
