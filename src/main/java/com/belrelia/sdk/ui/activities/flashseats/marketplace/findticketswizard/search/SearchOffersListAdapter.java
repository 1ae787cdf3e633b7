/*
 * Shows marketplace offers in a RecyclerView as one flat list of section headers and event rows.
 * The static getAdapterItemList groups offers into a sports section and then a music section, each
 * preceded by a header item. The adapter maps each item's type to a header or event row holder,
 * and event rows read offer and event data only at bind time. Tapping an event row opens the
 * find-tickets wizard with that offer's id. Binding and click handling share one item list, which
 * setAdapterItems replaces as a whole.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.utils.DateUtils;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.EventAdapterItem;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsWizardActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchOffersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Type codes stored in each EventAdapterItem and returned by getItemViewType;
     * onCreateViewHolder treats any value other than SECTION_VIEW as an event row.
     */
    private static final int SECTION_VIEW = 1;
    private static final int EVENT_VIEW = 2;

    /**
     * Headers and events share one index space here, so a list position is also the adapter
     * position used in binding and clicks.
     */
    private List<EventAdapterItem> adapterItemList;

    public SearchOffersListAdapter(List<EventAdapterItem> list, Context context) {
        this.context = context;
        this.adapterItemList = list;
    }

    /**
     * Asks the manager for sports offers, then music offers, out of the given list. For each
     * non-empty group it adds a localized header and then one EVENT_VIEW item per offer whose
     * event is non-null. Example: two sports offers (one without an event) and no music offers
     * give [sports header, one event]. A group whose offers all lack events still gets its header.
     * Strings come from the Settings singleton's context, so that context must be set first.
     */
    public static List<EventAdapterItem> getAdapterItemList(List<Offer> offers) {
        final List<EventAdapterItem> adapterItemList = new ArrayList<>();

        final Settings settings = Settings.getInstance();
        final Context context = settings.getContext();

        List<Offer> list = MarketPlaceManager.getInstance().getSportsOffers(offers);
        if (list.size() > 0) {
            if (offers.size() > 0) {
                adapterItemList.add(new EventAdapterItem(SECTION_VIEW, context.getResources().getString(R.string.title_sports_event)));
            }

            for (Offer o : list) {
                if (o.getEvent() != null) {
                    adapterItemList.add(new EventAdapterItem(EVENT_VIEW, o));
                }
            }
        }

        list = MarketPlaceManager.getInstance().getMusicOffers(offers);
        if (list.size() > 0) {

            if (offers.size() > 0) {
                adapterItemList.add(new EventAdapterItem(SECTION_VIEW, context.getResources().getString(R.string.title_music_event)));
            }

            for (Offer o : list) {
                if (o.getEvent() != null) {
                    adapterItemList.add(new EventAdapterItem(EVENT_VIEW, o));
                }
            }
        }
        return adapterItemList;
    }

    @Override
    public int getItemCount() {
        return adapterItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored in the item decides which holder onCreateViewHolder builds for this
        // position.
        return adapterItemList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final EventAdapterItem adapterItem = adapterItemList.get(position);

        // Header items carry a label as content and event items carry an Offer, so the cast below
        // relies on the type set in getAdapterItemList.
        if (viewHolder instanceof CustomHeaderViewHolder) {
            ((CustomHeaderViewHolder)viewHolder).events_Header.setText(adapterItem.getContent().toString());
        } else {

            final CustomViewHolder customViewHolder = ((CustomViewHolder)viewHolder);
            // The event is used without a null check; getAdapterItemList only adds offers that
            // have one.
            final Offer offer = (Offer)adapterItemList.get(position).getContent();
            final Event ticketedEvent = offer.getEvent();
            customViewHolder.title.setText(ticketedEvent.getName());
            customViewHolder.venueName.setText(ticketedEvent.getVenueName());

            // If date formatting fails, the error is logged and the month, day, weekday and time
            // views are cleared.
            try {
                // All four views are formatted from the same Date: month with pattern "LLL" and
                // day-of-week with "EEE", both upper-cased, day of month with "d", and time with
                // "h:mm a".
                final Date date = ticketedEvent.getLocalStartDateTime();

                final SimpleDateFormat dateFormatMonth = DateUtils.dateFormat("LLL");
                customViewHolder.month.setText(dateFormatMonth.format(date).toUpperCase());

                final SimpleDateFormat dateFormatDay = DateUtils.dateFormat("d");
                customViewHolder.day.setText(dateFormatDay.format(date));

                final SimpleDateFormat dateFormatWeekDay = DateUtils.dateFormat("EEE");
                customViewHolder.weekday.setText(dateFormatWeekDay.format(date).toUpperCase());

                final SimpleDateFormat dateFormatTime = DateUtils.dateFormat("h:mm a");

                // The time zone abbreviation is appended after a space, so a time such as "7:30
                // PM" is followed by " " and the event's abbreviation.
                String eventTimeText = dateFormatTime.format(date) + " " + ticketedEvent.getTimeZoneAbbr();
                customViewHolder.eventTime.setText(eventTimeText);
            } catch (Exception ex) {
                customViewHolder.month.setText("");
                customViewHolder.day.setText("");
                customViewHolder.weekday.setText("");
                customViewHolder.eventTime.setText("");
                Log.e(SearchOffersListAdapter.class.getName(), "Unable to format event date", ex);
            }

            // INVISIBLE hides the ticket details but keeps their space in the row layout.
            customViewHolder.ticketLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        if (viewType == SECTION_VIEW) {
            // The row is inflated with no parent, so its layout params are set here to fill the
            // width and wrap the height.
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flash_seats_event_header_row, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new CustomHeaderViewHolder(v);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flash_seats_event_row, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new CustomViewHolder(v);
        }
    }

    /**
     * Keeps the given list by reference and redraws every row; no per-item change animation is
     * run.
     */
    public void setAdapterItems(List<EventAdapterItem> adapterItems) {
        this.adapterItemList = adapterItems;
        notifyDataSetChanged();
    }

    /**
     * Header colors are applied once when the holder is created, not on each bind.
     */
    public class CustomHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView events_Header;

        public CustomHeaderViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundResource(R.color.eventSearchHeaderBackground);
            events_Header = (TextView)itemView.findViewById(R.id.events_header);
            // Reads the adapter's context field, which is why this holder is an inner class.
            events_Header.setTextColor(ContextCompat.getColor(context, R.color.ticket_section_bg));
        }
    }

    /**
     * The whole row is the click target; onClick resolves the current position at click time.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title;
        TextView month;
        TextView day;
        TextView weekday;
        TextView venueName;
        TextView eventTime;
        TextView eventSeparator;
        LinearLayout ticketLayout;

        public CustomViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            itemView.setBackgroundResource(R.color.eventSearchEventBackground);
            month = (TextView)itemView.findViewById(R.id.month);
            day = (TextView)itemView.findViewById(R.id.day);
            weekday = (TextView)itemView.findViewById(R.id.weekday);
            title = (TextView)itemView.findViewById(R.id.title);
            venueName = (TextView)itemView.findViewById(R.id.venue_name);
            eventTime = (TextView)itemView.findViewById(R.id.event_time);
            eventSeparator = (TextView)itemView.findViewById(R.id.event_separator);
            ticketLayout = (LinearLayout)itemView.findViewById(R.id.ticketdetails);

            title.setTextColor(ContextCompat.getColor(context, R.color.axsSdkNavigationBarTitleColor));
            eventTime.setTextColor(ContextCompat.getColor(context, R.color.axsSdkNavigationBarTitleColor));
            venueName.setTextColor(ContextCompat.getColor(context, R.color.axsSdkNavigationBarTitleColor));
            eventSeparator.setBackgroundResource(R.color.eventSearchSeparatorBackground);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION occurs when the row is being removed or the data was just reset and not
            // yet laid out; the click is then ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            EventAdapterItem selectedEventAdapterItem = adapterItemList.get(pos);
            // Only event rows open the wizard; header taps do nothing.
            if (selectedEventAdapterItem != null && selectedEventAdapterItem.getType() == EVENT_VIEW) {
                Offer offer = (Offer)selectedEventAdapterItem.getContent();
                Intent intent = new Intent(context, FindTicketsWizardActivity.class);
                // Only the offer id travels in the intent, under the key "selectedOffer".
                intent.putExtra("selectedOffer", offer.getOfferId());
                context.startActivity(intent);
            }
        }
    }

}
