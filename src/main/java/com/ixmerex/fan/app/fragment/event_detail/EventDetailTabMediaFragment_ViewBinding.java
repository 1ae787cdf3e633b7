/*
 * Butter Knife binder for the event media tab. After the base bindings it looks up the stats and
 * tickets rows and keeps each one in a view field, so unbind can detach its click listener. Taps
 * on those rows go to launchExternalStatsLink and launchTicketmasterWindow. It then fills the
 * remaining text, image, layout, scroll and web view fields. Unbind reverses this: it nulls every
 * target field, removes both listeners, then lets the base class clear its own bindings.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.BaseFragment_ViewBinding;

/**
 * Binds the media tab views after the base fragment bindings, with the taps on the stats and tickets rows. Each id is required, and a missing one throws.
 */
public class EventDetailTabMediaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EventDetailTabMediaFragment target;

  /**
   * Held only so unbind can remove the click listener; after the cast, the target's stats field is
   * this same view.
   */
  private View statsView;

  /**
   * The get-tickets row, kept for the same reason as statsView.
   */
  private View getTicketsView;

  @UiThread
  public EventDetailTabMediaFragment_ViewBinding(final EventDetailTabMediaFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView comes before castView because the listener attaches to the plain View while
    // the field needs the RelativeLayout type. The message names both the field and the method, so
    // a missing id reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.stats, "field 'stats' and method 'launchExternalStatsLink'");
    target.stats = Utils.castView(view, R.id.stats, "field 'stats'", RelativeLayout.class);
    statsView = view;
    // DebouncingOnClickListener ignores a tap that arrives before its re-enable runnable has run
    // on the main thread, so a rapid double tap calls launchExternalStatsLink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchExternalStatsLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_tickets, "field 'getTickets' and method 'launchTicketmasterWindow'");
    target.getTickets = Utils.castView(view, R.id.get_tickets, "field 'getTickets'", RelativeLayout.class);
    getTicketsView = view;
    // The same debounced pattern, for the tickets row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchTicketmasterWindow();
      }
    });
    target.listenLiveContainer = Utils.findRequiredViewAsType(source, R.id.listen_live_container, "field 'listenLiveContainer'", LinearLayout.class);
    target.watchLiveContainer = Utils.findRequiredViewAsType(source, R.id.watch_live_container, "field 'watchLiveContainer'", LinearLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", ScrollView.class);
    target.generalLinksContainer = Utils.findRequiredViewAsType(source, R.id.general_links_container, "field 'generalLinksContainer'", LinearLayout.class);
    target.checkInStatus = Utils.findRequiredViewAsType(source, R.id.check_in_status, "field 'checkInStatus'", RobotoTextView.class);
    target.checkInButtonText = Utils.findRequiredViewAsType(source, R.id.check_in_button_text, "field 'checkInButtonText'", RobotoTextView.class);
    target.checkInButtonImage = Utils.findRequiredViewAsType(source, R.id.check_in_button_image_view, "field 'checkInButtonImage'", ImageView.class);
    target.rewardsCheckIn = Utils.findRequiredViewAsType(source, R.id.rewards_check_in, "field 'rewardsCheckIn'", RelativeLayout.class);
    target.scrollChild = Utils.findRequiredViewAsType(source, R.id.scroll_child, "field 'scrollChild'", RelativeLayout.class);
    // The teamInfo fields bind to ids named info and info2, not to ids matching the field names.
    target.teamInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'teamInfo'", RelativeLayout.class);
    target.teamInfoIcon = Utils.findRequiredViewAsType(source, R.id.team_info_icon, "field 'teamInfoIcon'", ImageView.class);
    target.teamInfoText = Utils.findRequiredViewAsType(source, R.id.team_info_text, "field 'teamInfoText'", RobotoTextView.class);
    target.teamInfo2 = Utils.findRequiredViewAsType(source, R.id.info2, "field 'teamInfo2'", RelativeLayout.class);
    target.teamInfo2Icon = Utils.findRequiredViewAsType(source, R.id.team_info2_icon, "field 'teamInfo2Icon'", ImageView.class);
    target.teamInfo2Text = Utils.findRequiredViewAsType(source, R.id.team_info2_text, "field 'teamInfo2Text'", RobotoTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RobotoTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RobotoTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", RobotoTextView.class);
    target.formattedDescription = Utils.findRequiredViewAsType(source, R.id.formatted_description, "field 'formattedDescription'", WebView.class);
  }

  @Override
  public void unbind() {
    EventDetailTabMediaFragment target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getTickets = null;
    target.listenLiveContainer = null;
    target.watchLiveContainer = null;
    target.scrollLayout = null;
    target.generalLinksContainer = null;
    target.checkInStatus = null;
    target.checkInButtonText = null;
    target.checkInButtonImage = null;
    target.rewardsCheckIn = null;
    target.scrollChild = null;
    target.teamInfo = null;
    target.teamInfoIcon = null;
    target.teamInfoText = null;
    target.teamInfo2 = null;
    target.teamInfo2Icon = null;
    target.teamInfo2Text = null;
    target.name = null;
    target.date = null;
    target.time = null;
    target.stats = null;
    target.formattedDescription = null;

    // Removing the listeners drops the anonymous classes' hold on the target fragment, which they
    // capture as a final parameter.
    statsView.setOnClickListener(null);
    statsView = null;

    getTicketsView.setOnClickListener(null);
    getTicketsView = null;

    // The base class clears its bindings last, after this class's fields and listeners.
    super.unbind();
  }
}
