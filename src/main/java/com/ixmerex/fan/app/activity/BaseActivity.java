package com.ixmerex.fan.app.activity;

import android.content.Intent;
import com.selrodor.live.CUEActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.team.RosterDetailActivity;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.fragment.EventsFragment;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailFragment;
import com.ixmerex.fan.app.fragment.PlaceDetailFragment;
import com.ixmerex.fan.app.fragment.PromotionFragment;
import com.ixmerex.fan.app.fragment.video.OnDemandVideoFragment;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.utils.DeepLinkUtil;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * The base of the app's screens: the layout from getLayoutResource() with its views bound, the
 * toolbar as the action bar, the context the screen shows, and the way back.
 */
public abstract class BaseActivity extends AppCompatActivity {
  /**
   * Broadcast after a fragment was popped, so the fragment now on top sets its page up again.
   */
  public static final String POP_BACKSTACK = "com.ixmerex.fan.app.POP_BACKSTACK";

  @Nullable
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Inject
  SharedPreferences sharedPreferences;

  protected AppContext currentAppContext;

  private Menu menu;

  /**
   * The layout of the page shown now, which the page's fragment hands over.
   */
  private View baseLayout;

  public abstract int getLayoutResource();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutResource());
    ButterKnife.bind(this);
    if (toolbar != null) {
      setSupportActionBar(toolbar);
    }
  }

  /**
   * The toolbar's menu, with the items that the context's view type offers.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    this.menu = menu;
    getMenuInflater().inflate(R.menu.main, menu);
    ViewType viewType = currentAppContext != null ? currentAppContext.getViewType() : null;
    menu.findItem(R.id.search).setVisible(viewType != null && viewType.showSearchMenu());
    menu.findItem(R.id.map).setVisible(viewType != null && viewType.showMapMenu());
    menu.findItem(R.id.tickets).setVisible(viewType != null && viewType.showTicketsMenu());
    return super.onCreateOptionsMenu(menu);
  }

  public Menu getMenu() {
    return menu;
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  public int getToolbarColor() {
    return ContextCompat.getColor(this, R.color.primary_color);
  }

  /**
   * The toolbar's height in pixels (0 before it is laid out or without a toolbar).
   */
  public int getToolbarSize() {
    return toolbar == null ? 0 : toolbar.getHeight();
  }

  public void setBaseLayout(View baseLayout) {
    this.baseLayout = baseLayout;
  }

  public void setCurrentAppContext(AppContext appContext) {
    currentAppContext = appContext;
  }

  /**
   * Shows what an app context names on this screen.
   */
  public void addFragment(AppContext appContext) {
    setCurrentAppContext(appContext);
    if (appContext.getViewType() == ViewType.MAP) {
      startActivity(new Intent(this, MapActivity.class));
      finish();
    } else if (appContext.getViewType() == ViewType.CUE) {
      startActivity(new Intent(this, CUEActivity.class));
      finish();
    } else if (appContext.getViewType() == ViewType.PLACE) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content_view, PlaceDetailFragment.newInstance(appContext)).commit();
    } else if (appContext.getViewType() == ViewType.ON_DEMAND_VIDEO) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content_view, BaseFragment.newInstance(this, OnDemandVideoFragment.class, appContext)).commit();
    } else if (appContext.getViewType() == ViewType.PLAYER || appContext.getViewType() == ViewType.COACH) {
      startActivity(new Intent(this, RosterDetailActivity.class).putExtra("appContext", Parcels.wrap(appContext)));
      finish();
    } else if (appContext.getViewType() == ViewType.EVENTS || appContext.getViewType() == ViewType.TEAMS
        || appContext.getViewType() == ViewType.PLACES) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content_view, BaseFragment.newInstance(this, EventsFragment.class, appContext)).commit();
    } else if (appContext.getViewType() == ViewType.GAME || appContext.getViewType() == ViewType.ACT) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content_view, BaseFragment.newInstance(this, EventDetailFragment.class, appContext)).commit();
    } else if (appContext.getViewType() == ViewType.PROMOTION) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content_view, BaseFragment.newInstance(this, PromotionFragment.class, appContext)).commit();
    }
  }

  /**
   * Up goes back, like the back button; tickets opens the school's ticketing options, as
   * fanx://tickets/all does.
   */
  protected boolean processMenuSelection(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    if (item.getItemId() == R.id.tickets) {
      DeepLinkUtil.handleDeepLink(this, toolbar, new Relationship("Tickets", "all"));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Back pops the top fragment and tells the others; with none left it leaves the screen.
   */
  @Override
  public void onBackPressed() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStack();
      sendBroadcast(new Intent(POP_BACKSTACK).setPackage(getPackageName()));
    } else {
      finishTransition();
    }
  }

  protected void finishTransition() {
    finish();
  }
}
