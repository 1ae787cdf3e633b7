/*
 * Gathers a share recipient's details from a form fragment and sends them on, with the order id
 * and the selected ticket ids. onCreate loads the order from UserManager by the "selectedOrder" id
 * extra and fills the event details fragment from the order's event. It then listens to the form
 * fragment. Each form change updates isFormValid and restyles the Next button, which keeps a click
 * listener only while the form is valid.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.ShareRecipientDetailsFragment;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen where the user enters share recipient details:
 * <ul>
 * <li>First name</li>
 * <li>Last name</li>
 * <li>Email</li>
 * <li>Message</li>
 * </ul>
 * <p>
 * These details are forwarded to the next screen for confirmation - {@code ShareTicketsConfirmationActivity}
 *
 * @see ShareRecipientDetailsFragment
 */
public class ShareRecipientDetailsActivity extends FlashSeatsActivity {

    /**
     * Written only by the form fragment's change callback. It stays false until the first report,
     * so Next starts out inert.
     */
    private boolean isFormValid = false;
    private Order order;
    private Button btnNext;
    /**
     * Read from the intent in onCreate and forwarded unchanged to the confirmation screen.
     */
    private List<Long> selectedTicketIds;
    private ShareRecipientDetailsFragment shareRecipientDetailsFragment;

    private View.OnClickListener btnNextOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gotoShareConfirmationActivity();
        }
    };

    private void gotoShareConfirmationActivity() {
        Intent intent = new Intent(ShareRecipientDetailsActivity.this, ShareTicketsConfirmationActivity.class);
        intent.putExtra("selectedOrder", order.getOrderId());
        // The cast requires the list read from the intent to be an ArrayList; any other List type
        // throws ClassCastException here.
        intent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, (ArrayList<Long>) selectedTicketIds);
        intent.putExtra(UIConstants.UserDetails.FIRST_NAME, shareRecipientDetailsFragment.getFirstName());
        intent.putExtra(UIConstants.UserDetails.LAST_NAME, shareRecipientDetailsFragment.getLastName());
        intent.putExtra(UIConstants.UserDetails.EMAIL_ADDRESS, shareRecipientDetailsFragment.getEmail());
        intent.putExtra(UIConstants.UserDetails.ADDITIONAL_INFO, shareRecipientDetailsFragment.getMessage());
        ShareRecipientDetailsActivity.this.startActivity(intent);
    }

    private void prepareForTracking() {
        setTrackPageName("fs transfer options");
        setTrackPageType("fs transfer flow");
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        getTrackContextDataOnLoad().put("events", "event160");
        getTrackContextDataOnLoad().put("eVar34", "Transfer");
    }

    /**
     * A valid form gets the normal text color and the click listener. An invalid one gets a faded
     * color and no listener, so taps do nothing.
     */
    private void validateTicketAndUserData() {
        if (isFormValid) {
            btnNext.setTextColor(ColorUtils.getColor(getResources(), R.color.axsSdkSecondaryTextColor));
            btnNext.setOnClickListener(btnNextOnClickListener);
        } else {
            btnNext.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            btnNext.setOnClickListener(null);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash_seats_share_details);

        btnNext = findViewById(R.id.btnNext);

        // Starts with the disabled look, and no click listener is set here, so Next does nothing
        // until the form first reports valid.
        if (btnNext != null)
            btnNext.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));


        // The id defaults to 0 when the extra is absent, and the returned order is used straight
        // away for its event.
        order = UserManager.getInstance().getOrder(getIntent().getLongExtra("selectedOrder", 0L));
        Event event = order.getEvent();

        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().
                findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null)
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(),
                    event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);


        selectedTicketIds = (List<Long>) getIntent().getSerializableExtra(UIConstants.ticket.SELECTED_TICKET_IDS);


        shareRecipientDetailsFragment = (ShareRecipientDetailsFragment) getSupportFragmentManager().
                findFragmentById(R.id.share_form_fragment);

        // Each field change reports the whole form's validity, which replaces the stored flag and
        // restyles Next.
        shareRecipientDetailsFragment.setOnChangeListener(new OnFormFieldChangeListener() {
            @Override
            public void onFieldChange(boolean isValid) {
                isFormValid = isValid;
                validateTicketAndUserData();
            }
        });


        TextView lblShareStepTwo = findViewById(R.id.lbl_share_step_two);
        if (lblShareStepTwo != null)
            lblShareStepTwo.setText(Html.fromHtml(getResources().getString(R.string.share_step_two)));

        // Kept last because it reads the order loaded above to build the event context data.
        prepareForTracking();
    }
}
