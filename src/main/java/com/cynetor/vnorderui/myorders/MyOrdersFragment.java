/*
 * Hosts the My Orders screen. It inflates the binding, builds a two-page tab pager that is given
 * the launch source argument, and sets up the toolbar with an optional back button. When the
 * arguments carry a transfer id, it first shows a dialog to accept a marketplace transfer.
 * Accepting that transfer rebuilds the tabs through TransferAcceptedHandler, which reaches the
 * binding and the tab setup through the two static access methods. Those accessors rely on
 * onCreateView having run first, because that is where the binding is assigned.
 */
package com.cynetor.vnorderui.myorders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorderui.R;
import app.binding.FragmentMyordersBinding;
import com.cynetor.vnorderui.experience.transfer.AcceptMarketplaceTransferDialogFragment;

import ui.ToolbarExtensionsKt;

import java.util.Objects;

public final class MyOrdersFragment extends Fragment {

  /**
   * Bindings for the My Orders fragment.
   */
  private FragmentMyordersBinding bindings;

  /**
   * Instructs the fragment it hasn't already loaded data.
   */
  private boolean hasLoadedInitial;

  private String launchSource;

  public static final FragmentMyordersBinding accessBindings(MyOrdersFragment fragment) {
    return fragment.bindings;
  }

  public static final void accessSetupTabLayout(MyOrdersFragment fragment) {
    fragment.setupTabLayout();
  }

  /**
   * Whether the toolbar shows a back button.
   */
  private boolean getShouldShowBackButton() {
    Bundle arguments = getArguments();
    // Both missing arguments and a missing key yield false.
    return arguments != null ? arguments.getBoolean("showBackButton") : false;
  }

  private void setupTabLayout() {
    // Builds a new adapter on each call, so a second call after a transfer replaces the pager's
    // adapter. It reads launchSource, so it must run after onCreateView assigns that field.
    bindings.viewPager.setAdapter(new MyOrdersPagerAdapter(
      launchSource,
      getChildFragmentManager(),
      getResources()
    ));
    // Links the tab strip to the pager so that tab labels come from the adapter's page titles.
    bindings.tabLayout.setupWithViewPager(bindings.viewPager);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    hasLoadedInitial = false;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    bindings = FragmentMyordersBinding.inflate(inflater, container, false);

    Bundle transferArguments = getArguments();
    // Once transfer_id is present, all five transfer strings must be too; requireNonNull throws if
    // any of them is missing.
    if (transferArguments != null && transferArguments.containsKey("transfer_id")) {
      AcceptMarketplaceTransferDialogFragment.Data transferData =
        new AcceptMarketplaceTransferDialogFragment.Data(
          Objects.requireNonNull(transferArguments.getString("transfer_id")),
          Objects.requireNonNull(transferArguments.getString("user_item_display_name")),
          Objects.requireNonNull(transferArguments.getString("user_item_sender_email")),
          Objects.requireNonNull(transferArguments.getString("event_display_name")),
          Objects.requireNonNull(transferArguments.getString("event_display_date"))
        );

      AcceptMarketplaceTransferDialogFragment acceptMarketplaceTransferDialogFragment =
        AcceptMarketplaceTransferDialogFragment.Companion.newInstance(transferData);
      acceptMarketplaceTransferDialogFragment.setOnSuccessListener(new TransferAcceptedHandler(this));
      // Without a fragment manager the dialog is not shown, but transfer_id is still removed
      // below.
      FragmentManager fragmentManager = getFragmentManager();
      if (fragmentManager != null) {
        acceptMarketplaceTransferDialogFragment.show(fragmentManager, "");
      }

      // Clear values to prevent opening this modal again
      Bundle currentArguments = getArguments();
      // Only the transfer trigger key is removed, so LAUNCH_SOURCE and showBackButton are kept.
      if (currentArguments != null) {
        currentArguments.remove("transfer_id");
      }
    }

    Bundle arguments = getArguments();
    // Falls back to an empty launch source when there are no arguments or no LAUNCH_SOURCE entry.
    String source = arguments != null ? arguments.getString("LAUNCH_SOURCE") : null;
    launchSource = source != null ? source : "";

    Bundle backButtonArguments = getArguments();
    if (backButtonArguments != null) {
      backButtonArguments.getBoolean("showBackButton");
    }

    // The back button's visibility comes from the showBackButton argument, while the toolbar's own
    // visibility comes from the core singleton.
    ToolbarExtensionsKt.setDefaultToolbar(
      bindings.toolbar,
      CyneTor.INSTANCE.getShowToolbar(),
      getShouldShowBackButton(),
      R.drawable.chevron_left,
      R.color.vnOrderColorOnPrimary,
      new BackNavigationClickListener(this)
    );

    setupTabLayout();

    return bindings.getRoot();
  }
}
