/*
 * Shows the active redeemable and in-venue redeemable promotions in a vertical list, with a
 * no-offers message when there are none, plus one sponsor ad. onCreate builds the list through
 * getPromotions, which also switches between the list and the empty-state views. While the
 * activity is resumed, a DATALOAD_UPDATE receiver reloads the same adapter whenever the intent's
 * UPDATED flag is true. onResume registers that receiver, logs page views and picks the ad format.
 * onPause unregisters it and deactivates the static ad, so the two calls must stay paired.
 */
package com.ixmerex.fan.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.PromotionAdapter;
import com.ixmerex.fan.app.model.PromotionType;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.app.widget.Updateable;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RedeemablesActivity extends DrawerActivity implements Updateable {

  @BindView(R.id.redeemables_list)
  RecyclerView redeemablesList;
  @BindView(R.id.no_offers_title)
  RobotoTextView noOffersTitle;
  @BindView(R.id.no_offers_message)
  RobotoTextView noOffersMessage;
  @BindView(R.id.promotion_ad)
  StaticAd promotionAd;
  @BindView(R.id.promotion_dfp_ad)
  DFPAd promotionDfpAd;
  /**
   * Created lazily and then reused, so register and unregister always get the same instance.
   */
  private BroadcastReceiver updateReceiver;
  /**
   * Set in onCreate; the receiver dereferences it, which works because the receiver is registered
   * only from onResume, after onCreate.
   */
  private PromotionAdapter adapter;

  @Override
  public boolean isSetArenaTitle() {
    return false;
  }

  @Override
  public BroadcastReceiver getUpdateReceiver() {
    if (updateReceiver == null) {
      updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // Broadcasts without UPDATED, or with it false, leave the list unchanged.
          if (intent.getBooleanExtra("UPDATED", false)) {
            adapter.updateAdapter(getPromotions());
          }
        }
      };
    }
    return updateReceiver;
  }

  /**
   * Appends the in-venue list onto the first fetched list, so that list must be mutable. Each call
   * also updates the empty-state views as a side effect.
   */
  private List<Promotion> getPromotions() {
    List<Promotion> list = App.dataService().fetchActiveRedeemablePromotions();
    list.addAll(App.dataService().fetchActiveInVenuePromotions(PromotionType.IN_VENUE_REDEEMABLE));
    // Promotions with a push timestamp sort before those without. Among those, newer _ts comes
    // first, and ties go to the newer pushTs. Example: lhs _ts 100 and rhs _ts 200 give a positive
    // value, so rhs sorts first.
    Collections.sort(list, new Comparator<Promotion>() {
      @Override
      public int compare(Promotion lhs, Promotion rhs) {
        // value is computed first but used only when both pushTs are set. If both are null the
        // result is 0 and _ts is ignored. Example: lhs _ts 100 pushTs 5, rhs _ts 100 pushTs 9
        // gives value 0, then Long.compare(9, 5) = 1, so rhs sorts first.
        int value = Long.compare(rhs.get_ts(), lhs.get_ts());
        if (rhs.get_pushTs() == null && lhs.get_pushTs() != null) {
          return -1;
        } else if (rhs.get_pushTs() != null && lhs.get_pushTs() == null) {
          return 1;
        } else if (rhs.get_pushTs() == null && lhs.get_pushTs() == null) {
          return 0;
        }
        return (value == 0) ? Long.compare(rhs.get_pushTs(), lhs.get_pushTs()) : value;
      }
    });

    // An empty merged list hides the RecyclerView and shows the no-offers title and message.
    showPromotionList(!list.isEmpty());
    return list;
  }

  @Override
  public void onBackPressed() {
    FragmentManager fm = getSupportFragmentManager();
    // With exactly one back-stack entry, pops it and restores the toolbar instead of leaving the
    // screen; any other count falls through to the default behavior.
    if (fm.getBackStackEntryCount() == 1) {
      fm.popBackStack();
      setupToolbar();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected int title() {
    return R.string.my_gameday_offers;
  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_redeemables;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);

    adapter = new PromotionAdapter(getPromotions(),
                                   this,
                                   RemoteLogger.Screen.promotion_list);
    redeemablesList.setLayoutManager(manager);
    // Tells RecyclerView that adapter content changes do not change the list's own size.
    redeemablesList.setHasFixedSize(true);
    redeemablesList.setAdapter(adapter);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Must mirror the registration in onResume; Android throws IllegalArgumentException when
    // unregistering a receiver that is not registered.
    unregisterReceiver(getUpdateReceiver());
    promotionAd.setActive(false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registered on every resume and removed on every pause, so updates arrive only while the
    // screen is in front.
    registerReceiver(getUpdateReceiver(), new IntentFilter("DATALOAD_UPDATE"));
    com.ixmerex.fan.service.RemoteLogger.logPageView(com.ixmerex.fan.service.RemoteLogger.Page.my_gameday_offers_page);
    com.ixmerex.fan.service.RemoteLogger.logGeneralPageView();
    setupAd();
  }

  private void setupAd() {
    DfpConfiguration dfpConfiguration = App.dataService().fetchDfpConfiguration();
    School school = App.dataService().fetchSchool();

    // A null flag counts as false, so static sponsors stay in use unless the school explicitly
    // disables them.
    boolean isDisableStaticSponsor = school.getDisableStaticSponsors() != null ? school.getDisableStaticSponsors() : false;
    // determine whether we should show the old static ad format or the new dfp sponsorship format
    if (EnabledFeaturesUtil.isDfpEnabled(school) && dfpConfiguration != null && isDisableStaticSponsor) {
      // if we have a dfp config but no my_gameday_offers_dfp_server then use default_dfp_server configured on config object
      if (Strings.isNullOrEmpty(dfpConfiguration.getMyGamedayOffersDfpServer(this))) {
        promotionDfpAd.init(dfpConfiguration.getDefaultDfpServer(this));
      } else {
        promotionDfpAd.init(dfpConfiguration.getMyGamedayOffersDfpServer(this));
      }

      // On this path only the DFP view is made visible; the static ad is neither set up nor
      // activated.
      promotionDfpAd.setVisibility(View.VISIBLE);
    } else {
      // Static path: taken when DFP is off, there is no DFP configuration, or static sponsors are
      // not disabled. It is activated here and deactivated in onPause.
      promotionAd.setupAd("REDEEMABLES");
      promotionAd.setActive(true);
    }
  }

  /**
   * true shows the list and hides both no-offers views; false does the reverse.
   */
  private void showPromotionList(boolean showList) {
    if (showList) {
      redeemablesList.setVisibility(View.VISIBLE);
      noOffersTitle.setVisibility(View.GONE);
      noOffersMessage.setVisibility(View.GONE);
    } else {
      redeemablesList.setVisibility(View.GONE);
      noOffersTitle.setVisibility(View.VISIBLE);
      noOffersMessage.setVisibility(View.VISIBLE);
    }
  }
}
