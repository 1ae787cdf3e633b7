/*
 * Base for the app's fragments. It inflates a subclass-chosen layout, binds views with ButterKnife
 * and lazily reads the fragment's AppContext from its arguments. On each resume, and whenever a
 * BaseActivity.POP_BACKSTACK broadcast arrives between resume and pause, it sets up the page:
 * background, toolbar, navigation icon and menu item visibility, all driven by the AppContext's
 * ViewType. Subclasses supply getLayoutResource and may override onCreateView(View, Bundle) and
 * setTitleToNull. Marker types TopLevelFragment, SubFragment and BranchFragment change which steps
 * run.
 */
package com.ixmerex.fan.app.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.AppContext;

import org.parceler.Parcels;

public abstract class BaseFragment extends Fragment {

  /**
   * Nullable because a subclass layout may lack this id, in which case the binding leaves it null.
   */
  @Nullable
  @BindView(R.id.base_layout)
  public View baseLayout;
  /**
   * Used in place of baseLayout when the ViewType is pageable; null if the layout has no such id.
   */
  @Nullable
  @BindView(R.id.pageable_base_layout)
  public View pageableBaseLayout;

  /**
   * Filled on first use by getAppContext and kept for the fragment's life.
   */
  private AppContext appContext;

  /**
   * Reruns page setup when the activity broadcasts a back-stack pop; it is only registered between
   * onResume and onPause.
   */
  private BroadcastReceiver popBackStack = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      onPageSetup();
    }
  };

  /**
   * Stores the AppContext, wrapped by Parceler, in the arguments under the AppContext class name,
   * the key getAppContext reads back. The cast to T is unchecked.
   */
  public static <T extends BaseFragment> T newInstance(Activity context, Class<T> fragmentClass, AppContext appContext) {
    Bundle args = new Bundle();
    args.putParcelable(AppContext.class.getName(), Parcels.wrap(appContext));
    return (T) Fragment.instantiate(context, fragmentClass.getName(), args);
  }

  /**
   * Resolved once and cached: with no arguments it falls back to a new AppContext for
   * ViewType.HOME; otherwise it unwraps the parcel stored by newInstance.
   */
  public AppContext getAppContext() {
    if (appContext == null) {
      if (getArguments() == null) {
        ViewType defaultViewType = ViewType.HOME;
        appContext = new AppContext(defaultViewType);
      } else {
        AppContext parcelledAppContext = Parcels.unwrap(getArguments().getParcelable(AppContext.class.getName()));
        appContext = parcelledAppContext;
      }
    }
    return appContext;
  }

  public MainApplication getApplication() {
    // Valid only while attached, since getActivity returns null otherwise.
    return (MainApplication) getActivity().getApplication();
  }

  public BaseActivity getBaseActivity() {
    return (BaseActivity) getActivity();
  }

  /**
   * Unlike the toolbar helpers below, this returns null when the activity is missing instead of
   * failing.
   */
  protected ActionBar getSupportActionBar() {
    if (getBaseActivity() == null) {
      return null;
    }
    return getBaseActivity().getSupportActionBar();
  }

  protected Toolbar getToolbar() {
    return getBaseActivity().getToolbar();
  }

  protected int getToolbarColor() {
    return getBaseActivity().getToolbarColor();
  }

  protected int getToolbarSize() {
    return getBaseActivity().getToolbarSize();
  }

  /**
   * True if the ViewType enables any of the seven menu items that onPrepareOptionsMenu toggles.
   */
  public boolean hasMenuOptions() {
    ViewType viewType = getAppContext().getViewType();
    return viewType.showCalendarMenu() || viewType.showShareMenu() || viewType.showMapMenu() || viewType.showRedeemablesMenu() ||
        viewType.showSearchMenu() || viewType.showTicketsMenu() || viewType.showMultiArenaMenu();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching to the container, and bound before the subclass hook runs so the
    // hook sees the bound fields.
    View view = inflater.inflate(getLayoutResource(), container, false);
    ButterKnife.bind(this, view);

    onCreateView(view, savedInstanceState);

    // Only top-level fragments take part in the options menu, and only when at least one item
    // would be visible.
    if (this instanceof TopLevelFragment) {
      setHasOptionsMenu(hasMenuOptions());
    }

    return view;
  }

  /**
   * Hook for subclasses to work with the inflated, bound view; does nothing by default.
   */
  protected void onCreateView(View view, Bundle savedInstanceState) {
  }

  protected abstract int getLayoutResource();

  protected void onPageSetup() {
    // Pageable views and sub-fragments skip setup here and are expected to be handled elsewhere.
    if (!getAppContext().getViewType().isPageable() && !(this instanceof SubFragment)) {
      setupPage(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Matches the registration in onResume, so the receiver is registered only while the fragment
    // is resumed.
    getActivity().unregisterReceiver(popBackStack);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // The menu comes from the activity and may not exist yet when setupPage runs.
    if (menu == null) {
      return;
    }

    // Other fragments leave the menu untouched so they do not override the top-level fragment's
    // choices.
    if (this instanceof TopLevelFragment) {
      super.onPrepareOptionsMenu(menu);

      // Each findItem assumes the menu contains all seven ids; a missing id returns null and this
      // throws.
      menu.findItem(R.id.calendar_list).setVisible(getAppContext().getViewType().showCalendarMenu());
      menu.findItem(R.id.share).setVisible(getAppContext().getViewType().showShareMenu());
      menu.findItem(R.id.map).setVisible(getAppContext().getViewType().showMapMenu());
      menu.findItem(R.id.redeemables).setVisible(getAppContext().getViewType().showRedeemablesMenu());
      menu.findItem(R.id.search).setVisible(getAppContext().getViewType().showSearchMenu());
      menu.findItem(R.id.tickets).setVisible(getAppContext().getViewType().showTicketsMenu());
      menu.findItem(R.id.multi_arena).setVisible(getAppContext().getViewType().showMultiArenaMenu());
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Registered before page setup so a pop broadcast that arrives afterwards reruns setup.
    getActivity().registerReceiver(popBackStack, new IntentFilter(BaseActivity.POP_BACKSTACK));

    onPageSetup();
  }

  protected void setTitle(CharSequence title) {
    getActivity().setTitle(title);
  }

  protected void setupPage(BaseFragment baseFragment) {
    AppContext fragmentAppContext = baseFragment.getAppContext();

    // By default the activity title is cleared; subclasses override setTitleToNull to keep it.
    if (setTitleToNull()) {
      setTitle(null);
    }

    // Picks the layout whose background and activity reference match the ViewType:
    // pageableBaseLayout for pageable views, baseLayout otherwise.
    View activeBaseLayout = baseLayout;
    if (fragmentAppContext.getViewType().isPageable()) {
      activeBaseLayout = pageableBaseLayout;
    }

    getBaseActivity().setBaseLayout(activeBaseLayout);

    UiUtil.setBackground(fragmentAppContext, activeBaseLayout, getActivity());

    ViewType viewType = fragmentAppContext.getViewType();

    // A BranchFragment on HomeActivity, and any fragment on EventDetailActivity, let the activity
    // build its own toolbar; all other cases colour the toolbar and pick the navigation icon here.
    if (getActivity() instanceof HomeActivity && (baseFragment instanceof BranchFragment)) {
      ((HomeActivity) getActivity()).setupToolbar();
    } else if (getActivity() instanceof EventDetailActivity) {
      ((EventDetailActivity) getActivity()).setupToolbar();
    } else {
      viewType.setupToolbarColor(getActivity(), getToolbar(), fragmentAppContext);

      Drawable backButton;
      // ViewTypes with children show the menu icon, others a back arrow; either is tinted white
      // before being set.
      if (viewType.hasChildren()) {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
        backButton = getResources().getDrawable(R.drawable.ic_menu);
      } else {
        backButton = getResources().getDrawable(R.drawable.ic_arrow_back);
      }

      backButton.setTint(getResources().getColor(R.color.white));
      getSupportActionBar().setHomeAsUpIndicator(backButton);
      getToolbar().setNavigationContentDescription(R.string.bto_lego_navigateUp);
    }

    // Records this context on the activity before the menu is refreshed below.
    getBaseActivity().setCurrentAppContext(fragmentAppContext);

    // Reapplies item visibility for the new ViewType; the activity's menu may still be null, which
    // onPrepareOptionsMenu ignores.
    onPrepareOptionsMenu(getBaseActivity().getMenu());
  }

  /**
   * Returning false keeps the current activity title during setupPage.
   */
  protected boolean setTitleToNull() {
    return true;
  }

}
