/*
 * Lists ticket transfers grouped under a "today" and a "next" header, and opens a summary screen
 * for a tapped transfer. The static getAdapterItemList turns transfers into a flat list of
 * EventAdapterItem entries whose int type is a header or an event view type. The adapter binds
 * from that list: headers show their string, and event rows show the event's name, venue, date
 * parts, ticket count and a status line chosen by the transfer state. Callers build items with
 * getAdapterItemList and pass them to the constructor or to setAdapterItems.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.TicketTransfer;
import com.belrelia.sdk.core.utils.DateUtils;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.TicketTransferSummaryAcitivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransferredTicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<EventAdapterItem> adapterItemList;
    /**
     * View type ids stored in each EventAdapterItem; any id other than the two headers is treated
     * as an event row.
     */
    private static final int TODAY_HEADER_VIEW = 1;
    private static final int NEXT_HEADER_VIEW = 2;
    private static final int EVENT_VIEW = 3;

    /**
     * The list is kept as given; getItemCount needs it non-null.
     */
    public TransferredTicketsAdapter(List<EventAdapterItem> modelList, Context context) {
        this.context = context;
        this.adapterItemList = modelList;
    }

    @Override
    public int getItemCount() {
        return adapterItemList.size();
    }

    /**
     * One pass in input order. Each event goes under "today" if its local start is today, else
     * under "next", and each header is inserted just before the first event of its group. Input is
     * not sorted, so [later, today, later] gives NEXT header, later, TODAY header, today, later,
     * and the last event sits under the today header. Transfers whose order has no event are
     * dropped. Header strings come from the context held by Settings.
     */
    public static List<EventAdapterItem> getAdapterItemList(List<TicketTransfer> ticketTransferList) {

        // Headers already emitted, so each appears at most once.
        List<Integer> groupNamesAdded = new ArrayList<>();

        List<EventAdapterItem> adapterItemList = new ArrayList<>();
        Context apiContext = Settings.getInstance().getContext();

        for (TicketTransfer ticketTransfer : ticketTransferList) {
            Event event = ticketTransfer.getOrder().getEvent();
            if (null != event) {
                if (DateUtils.isToday(event.getLocalStartDateTime())) {
                    if (!groupNamesAdded.contains(TODAY_HEADER_VIEW)) {
                        groupNamesAdded.add(TODAY_HEADER_VIEW);
                        adapterItemList.add(new EventAdapterItem(TODAY_HEADER_VIEW, apiContext.getResources().getString(R.string.title_todays_events)));
                    }
                    adapterItemList.add(new EventAdapterItem(EVENT_VIEW, ticketTransfer));
                } else {
                    if (!groupNamesAdded.contains(NEXT_HEADER_VIEW)) {
                        groupNamesAdded.add(NEXT_HEADER_VIEW);
                        adapterItemList.add(new EventAdapterItem(NEXT_HEADER_VIEW, apiContext.getResources().getString(R.string.title_next_events)));
                    }
                    adapterItemList.add(new EventAdapterItem(EVENT_VIEW, ticketTransfer));
                }
            }
        }

        return adapterItemList;
    }


    /**
     * Inflating with a null parent drops the layout root's parameters, so full-width, wrap-height
     * params are set on each view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = null;
        if (viewType != TODAY_HEADER_VIEW && viewType != NEXT_HEADER_VIEW) {
            itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flash_seats_transferred_ticket_row, null);
            itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CustomViewHolder(itemLayoutView);
        } else {
            itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flash_seats_event_header_row, null);
            itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CustomHeaderViewHolder(itemLayoutView);
        }
    }

    /**
     * Header holders show the item's content as text; all others assume a TicketTransfer whose
     * order has an event.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final EventAdapterItem adapterItem = adapterItemList.get(i);
        if (viewHolder instanceof CustomHeaderViewHolder) {
            ((CustomHeaderViewHolder) viewHolder).events_Header.setText(adapterItem.getContent().toString());
        } else {
            CustomViewHolder customViewHolder = ((CustomViewHolder) viewHolder);
            TicketTransfer ticketTransfer = (TicketTransfer) adapterItemList.get(i).getContent();
            Event event = ticketTransfer.getOrder().getEvent();
            customViewHolder.title.setText(event.getName());
            customViewHolder.venueName.setText(event.getVenueName());
            // Formats use the default locale and time zone. Month and weekday are three-letter
            // names in upper case. The time reads like "7:30 PM" followed by the zone
            // abbreviation. Any exception, such as one from a null date, is logged, and the date
            // fields are cleared.
            try {
                Date eventDate = event.getLocalStartDateTime();
                SimpleDateFormat monthFmt = new SimpleDateFormat("LLL");
                String month = monthFmt.format(eventDate).toUpperCase();
                customViewHolder.month.setText(month);
                SimpleDateFormat dayFmt = new SimpleDateFormat("d");
                String day = dayFmt.format(eventDate);
                customViewHolder.day.setText(day);
                SimpleDateFormat weekdayFmt = new SimpleDateFormat("EEE");
                String weekday = weekdayFmt.format(eventDate).toUpperCase();
                customViewHolder.weekday.setText(weekday);
                SimpleDateFormat startEventFmt = new SimpleDateFormat("h:mm a");
                String eventTimeStr = startEventFmt.format(eventDate) + " " + event.getTimeZoneAbbr();
                customViewHolder.eventTime.setText(eventTimeStr);

            } catch (Exception ex) {
                customViewHolder.month.setText("");
                customViewHolder.day.setText("");
                customViewHolder.weekday.setText("");
                customViewHolder.eventTime.setText("");
                Log.e(TransferredTicketsAdapter.class.getName(), "Unable to format event date", ex);
            }
            // Shown count is the size of the transferred-tickets list for the email.
            Integer quantity = ticketTransfer.getTransferedTicketsForEmail().size();
            customViewHolder.quantity.setText(quantity.toString());
            // Received: tertiary "sent to" line with the recipient and, when known, the forwarded
            // date as short month, day and four-digit year; bordered date box with primary date
            // text. Forwarded: filled primary date box, secondary date text, and a pending line
            // with the recipient.
            if (ticketTransfer.getForwardedTicketState() == TicketState.Received) {
                String forwardedDateStr = "";
                if (ticketTransfer.getForwardedDate() != null) {
                    SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy");
                    forwardedDateStr = " " + context.getString(R.string.fs_on) + " " + formatter.format(ticketTransfer.getForwardedDate());
                }
                customViewHolder.status_text.setTextColor(ContextCompat.getColor(context, R.color.axsSdkTertiaryColor));
                customViewHolder.status_text.setText(context.getString(R.string.fs_sent_to) + " " + ticketTransfer.getForwardedEmail() + forwardedDateStr);
                // The drawable set next replaces this color as the background.
                customViewHolder.date_Container.setBackgroundColor(Color.TRANSPARENT);
                customViewHolder.date_Container.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bordered_date_container));

                customViewHolder.month.setTextColor(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
                customViewHolder.day.setTextColor(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
                customViewHolder.weekday.setTextColor(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
            } else if (ticketTransfer.getForwardedTicketState() == TicketState.Forwarded) {
                customViewHolder.date_Container.setBackgroundColor(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));

                customViewHolder.month.setTextColor(ContextCompat.getColor(context, R.color.axsSdkSecondaryColor));
                customViewHolder.day.setTextColor(ContextCompat.getColor(context, R.color.axsSdkSecondaryColor));
                customViewHolder.weekday.setTextColor(ContextCompat.getColor(context, R.color.axsSdkSecondaryColor));

                customViewHolder.status_text.setTextColor(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
                customViewHolder.status_text.setText(context.getString(R.string.fs_pending) + " " + ticketTransfer.getForwardedEmail());
            }

        }
    }


    /**
     * The stored int type, one of the three view type ids.
     */
    @Override
    public int getItemViewType(int position) {
        EventAdapterItem eventItem = adapterItemList.get(position);
        return eventItem.getType();
    }

    /**
     * Holder for event rows; tapping opens the transfer summary.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView month;
        TextView day;
        TextView weekday;
        TextView title;
        TextView venueName;
        TextView eventTime;
        TextView quantity;
        TextView status_text;
        RelativeLayout date_Container;


        public CustomViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            this.month = view.findViewById(R.id.month);
            this.day = view.findViewById(R.id.day);
            this.weekday = view.findViewById(R.id.weekday);
            this.title = view.findViewById(R.id.title);
            this.venueName = view.findViewById(R.id.venue_name);
            this.eventTime = view.findViewById(R.id.event_time);
            this.quantity = view.findViewById(R.id.quantity);
            this.status_text = view.findViewById(R.id.status_text);
            this.date_Container = view.findViewById(R.id.date_Container);
        }

        /**
         * Reads the live adapter position; NO_POSITION comes when the item was removed or data
         * changed before the next layout, and the tap is then ignored. Only event items open the
         * summary, passing the transfer as JSON under "selectedOrder".
         */
        @Override
        public void onClick(View v) {
            int i = this.getAdapterPosition();
            if (i == RecyclerView.NO_POSITION) {
                return;
            }
            EventAdapterItem eventAdapterItem = adapterItemList.get(i);
            if (null != eventAdapterItem && eventAdapterItem.getType() == EVENT_VIEW) {
                TicketTransfer selectedTicketTransfer = (TicketTransfer) eventAdapterItem.getContent();
                Intent ticketDetailIntent = new Intent(context, TicketTransferSummaryAcitivity.class);
                ticketDetailIntent.putExtra("selectedOrder", selectedTicketTransfer.toJson());
                context.startActivity(ticketDetailIntent);
            }
        }
    }


    public class CustomHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView events_Header;


        public CustomHeaderViewHolder(View view) {
            super(view);
            this.events_Header = view.findViewById(R.id.events_header);
        }
    }

    /**
     * Replaces the items and redraws every row; items are expected in the shape getAdapterItemList
     * builds.
     */
    public void setAdapterItems(List<EventAdapterItem> adapterItemList) {
        this.adapterItemList = adapterItemList;
        notifyDataSetChanged();
    }
}
