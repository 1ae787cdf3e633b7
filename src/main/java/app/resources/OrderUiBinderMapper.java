/*
 * Turns a layout id and its inflated root view into the matching generated binding. getDataBinder
 * first asks name() for the layout's name and returns null for ids it doesn't know. It then
 * requires the root's tag to read "layout/<name>_0" before building the binding class for that id.
 * getLayoutId runs the reverse lookup from a tag to an id, but covers only ten layouts. The
 * multi-view binder and the BR-id-to-name conversion return null for every input.
 */
package app.resources;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AddToCartBottomSheetBindingImpl;
import app.binding.CheckoutFooterBinding;
import app.binding.ConfirmButtonBinding;
import app.binding.DeliveryMetadataBindingImpl;
import app.binding.FragmentCheckoutBinding2;
import app.binding.OrderSummaryBindingImpl;
import app.binding.PaymentSummaryBindingImpl;
import app.binding.PhoneCollectionBindingImpl;
import app.binding.PickupTimeBindingImpl;
import app.binding.StandMenuBindingImpl;
import app.binding.StandsBindingImpl;
import app.binding.TipSuggestionBindingImpl;
import app.binding.TipTextLayoutBinding;

/**
 * The ordering UI's layouts whose bindings build so far, bound the way LayoutBinderMapper (this
 * module's full mapper, still left out with the bindings it names) binds them: by layout id and
 * the root's layout tag.
 */
public class OrderUiBinderMapper extends DataBinderMapper {
  /**
   * Null here means this mapper has no binding for the id. Only ids that name() lists go on to the
   * tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    String name = name(layoutId);
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    // For example, fragment_checkout needs the root tag "layout/fragment_checkout_0". A null tag,
    // or a root inflated from another layout, throws instead of building a binding on the wrong
    // view.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // Case labels must be distinct compile-time constants, so every LayoutIds field used here has
    // to be a constant with a unique value.
    switch (layoutId) {
      case LayoutIds.fragment_custom_tip_dialog:
        return new TipTextLayoutBinding(bindingComponent, view);
      case LayoutIds.tip_suggestion_item:
        return new TipSuggestionBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_timepicker:
        return new PickupTimeBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_delivery_seat_metadata:
        return new DeliveryMetadataBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_phonecollection:
        return new PhoneCollectionBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_standmenu:
        return new StandMenuBindingImpl(bindingComponent, view);
      case LayoutIds.view_cart_bottom_sheet:
        return new ConfirmButtonBinding(bindingComponent, view);
      case LayoutIds.not_available_bottom_sheet:
        return new CheckoutFooterBinding(bindingComponent, view);
      case LayoutIds.fragment_addtocart:
        return new AddToCartBottomSheetBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_ordersummary:
        return new OrderSummaryBindingImpl(bindingComponent, view);
      case LayoutIds.layout_payment_card:
        return new PaymentSummaryBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_experience_detail:
        return new app.binding.ExperienceDetailFragmentBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_checkout:
        return new FragmentCheckoutBinding2(bindingComponent, view);
      case LayoutIds.fragment_experience_detail_deep_link:
        return new app.binding.ExperienceDetailDeepLinkBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_experience_transfer:
        return new app.binding.ExperienceTransferBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_accept_marketplace_transfer:
        return new app.binding.AcceptTransferBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_myorders:
        return new binding.MyOrdersBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_my_orders_content:
        return new binding.MyOrdersContentBindingImpl(bindingComponent, view);
      case LayoutIds.item_purchased_experience:
        return new app.binding.PurchasedExperienceBindingImpl(bindingComponent, view);
      case LayoutIds.fragment_transferred_awarded_experiences:
        return new app.binding.TransferredAwardedExperiencesBindingImpl(bindingComponent, view);
      // Of the ids name() accepts, only fragment_stands lacks its own case and lands here. A
      // layout added to name() but not to this switch would also get a StandsBindingImpl.
      default:
        return new StandsBindingImpl(bindingComponent, view);
    }
  }

  /**
   * Each returned string is the layout's file name. getDataBinder and getLayoutId both build the
   * expected root tag from it by adding "layout/" before and "_0" after.
   */
  private static String name(int layoutId) {
    switch (layoutId) {
      case LayoutIds.fragment_stands:
        return "fragment_stands";
      case LayoutIds.fragment_transferred_awarded_experiences:
        return "fragment_transferred_awarded_experiences";
      case LayoutIds.fragment_custom_tip_dialog:
        return "fragment_custom_tip_dialog";
      case LayoutIds.tip_suggestion_item:
        return "tip_suggestion_item";
      case LayoutIds.fragment_timepicker:
        return "fragment_timepicker";
      case LayoutIds.fragment_delivery_seat_metadata:
        return "fragment_delivery_seat_metadata";
      case LayoutIds.fragment_phonecollection:
        return "fragment_phonecollection";
      case LayoutIds.fragment_standmenu:
        return "fragment_standmenu";
      case LayoutIds.view_cart_bottom_sheet:
        return "view_cart_bottom_sheet";
      case LayoutIds.not_available_bottom_sheet:
        return "not_available_bottom_sheet";
      case LayoutIds.fragment_addtocart:
        return "fragment_addtocart";
      case LayoutIds.fragment_ordersummary:
        return "fragment_ordersummary";
      case LayoutIds.layout_payment_card:
        return "layout_payment_card";
      case LayoutIds.fragment_experience_detail:
        return "fragment_experience_detail";
      case LayoutIds.fragment_checkout:
        return "fragment_checkout";
      case LayoutIds.fragment_experience_detail_deep_link:
        return "fragment_experience_detail_deep_link";
      case LayoutIds.fragment_experience_transfer:
        return "fragment_experience_transfer";
      case LayoutIds.fragment_accept_marketplace_transfer:
        return "fragment_accept_marketplace_transfer";
      case LayoutIds.fragment_myorders:
        return "fragment_myorders";
      case LayoutIds.fragment_my_orders_content:
        return "fragment_my_orders_content";
      case LayoutIds.item_purchased_experience:
        return "item_purchased_experience";
      default:
        return null;
    }
  }

  /**
   * Returns null for every layout that spans several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Only these ten ids are checked: "layout/fragment_timepicker_0" returns fragment_timepicker,
    // while "layout/fragment_ordersummary_0" finds no match even though getDataBinder can bind
    // that layout.
    for (int layoutId : new int[] {LayoutIds.fragment_stands, LayoutIds.fragment_custom_tip_dialog,
        LayoutIds.tip_suggestion_item, LayoutIds.fragment_timepicker,
        LayoutIds.fragment_delivery_seat_metadata, LayoutIds.fragment_phonecollection,
        LayoutIds.fragment_standmenu, LayoutIds.view_cart_bottom_sheet,
        LayoutIds.not_available_bottom_sheet, LayoutIds.fragment_addtocart}) {
      if (("layout/" + name(layoutId) + "_0").equals(tag)) {
        return layoutId;
      }
    }
    // Returned for any unmatched tag, including null, because String.equals(null) is false.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Every id converts to null.
    return null;
  }
}
