/*
 * Turns an inflated layout's root view into its typed ViewDataBinding for the data-binding
 * runtime. A static block maps each supported layout resource id once to a small local index.
 * getDataBinder looks the id up, checks that the root view's tag equals the "layout/<name>_0"
 * string expected for that layout, and constructs the matching binding class. getLayoutId runs the
 * reverse path from tag to resource id, convertBrIdToString turns binding variable ids into names,
 * and collectDependencies lists the further mappers that can handle layouts this one returns null
 * for.
 */
package app.resources;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.AlertDialogBindingImpl;
import app.binding.AcceptTransferBindingImpl;
import app.binding.AddToCartBottomSheetBindingImpl;
import app.binding.FragmentCheckoutBinding2;
import app.binding.TipTextLayoutBinding;
import app.binding.DeliveryMetadataBindingImpl;
import app.binding.ExperienceDetailFragmentBindingImpl;
import app.binding.ExperienceDetailDeepLinkBindingImpl;
import app.binding.ExperienceEventDateBindingImpl;
import app.binding.ExperienceTransferBindingImpl;
import binding.ModifierPickerBindingImpl;
import binding.MyOrdersContentBindingImpl;
import binding.MyOrdersBindingImpl;
import app.binding.OrderSummaryBindingImpl;
import app.binding.PhoneCollectionBindingImpl;
import app.binding.CheckoutBindingImpl;
import app.binding.StandMenuBindingImpl;
import app.binding.StandsBindingImpl;
import app.binding.PickupTimeBindingImpl;
import app.binding.LoadingErrorStateBindingImpl;
import app.binding.CartEntryBindingImpl;
import app.binding.MyOrdersItemBindingImpl;
import app.binding.MyOrdersNoneBindingImpl;
import app.binding.MyOrdersSectionBindingImpl;
import app.binding.PurchasedExperienceBindingImpl;
import app.binding.PaymentSummaryBindingImpl;
import app.binding.ConfirmButtonBindingImpl;
import app.binding.TipSuggestionBindingImpl;
import app.binding.ViewCartBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so in
   * getDataBinder 0 can only mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ALERTDIALOG = 1;
  private static final int LAYOUT_ACCEPTTRANSFER = 2;
  private static final int LAYOUT_ADDTOCARTBOTTOMSHEET = 3;
  private static final int LAYOUT_FRAGMENTCHECKOUT = 4;
  private static final int LAYOUT_TIPTEXTLAYOUT = 5;
  private static final int LAYOUT_DELIVERYMETADATA = 6;
  private static final int LAYOUT_FRAGMENTEXPERIENCEDETAIL = 7;
  private static final int LAYOUT_EXPERIENCEDETAILDEEPLINK = 8;
  private static final int LAYOUT_FRAGMENTEXPERIENCEEVENTDATE = 9;
  private static final int LAYOUT_FRAGMENTEXPERIENCETRANSFER = 10;
  private static final int LAYOUT_FRAGMENTMODIFIERPICKER = 11;
  private static final int LAYOUT_MYORDERSCONTENT = 12;
  private static final int LAYOUT_FRAGMENTMYORDERS = 13;
  private static final int LAYOUT_ORDERSUMMARY = 14;
  private static final int LAYOUT_FRAGMENTPHONECOLLECTION = 15;
  private static final int LAYOUT_FRAGMENTRICHCHECKOUT = 16;
  private static final int LAYOUT_FRAGMENTSTANDMENU = 17;
  private static final int LAYOUT_FRAGMENTSTANDS = 18;
  private static final int LAYOUT_FRAGMENTTIMEPICKER = 19;
  private static final int LAYOUT_FRAGMENTTRANSFERREDAWARDEDEXPERIENCES = 20;
  private static final int LAYOUT_ITEMCARTENTRY = 21;
  private static final int LAYOUT_ITEMMYORDERS = 22;
  private static final int LAYOUT_ITEMMYORDERSNONE = 23;
  private static final int LAYOUT_ITEMMYORDERSSECTION = 24;
  private static final int LAYOUT_ITEMPURCHASEDEXPERIENCE = 25;
  private static final int LAYOUT_LAYOUTPAYMENTCARD = 26;
  private static final int LAYOUT_NOTAVAILABLEBOTTOMSHEET = 27;
  private static final int LAYOUT_TIPSUGGESTIONITEM = 28;
  /**
   * 29 is the highest index, and both lookup tables are sized 29 to match. Adding a layout needs a
   * new index, an entry in the static block below, a tag entry in InnerLayoutIdLookup and a case
   * in getDataBinder.
   */
  private static final int LAYOUT_VIEWCARTBOTTOMSHEET = 29;
  // Maps layout resource ids to the local indices used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);
  static {
    // Each layout resource id from LayoutIds maps to one index. SparseIntArray.put replaces an
    // existing key, so two layouts sharing a resource id would leave only the later mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bottomsheet_experience_item_error, LAYOUT_ALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_accept_marketplace_transfer, LAYOUT_ACCEPTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_addtocart, LAYOUT_ADDTOCARTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_custom_tip_dialog, LAYOUT_TIPTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_delivery_seat_metadata, LAYOUT_DELIVERYMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_experience_detail, LAYOUT_FRAGMENTEXPERIENCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_experience_detail_deep_link, LAYOUT_EXPERIENCEDETAILDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_experience_event_date, LAYOUT_FRAGMENTEXPERIENCEEVENTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_experience_transfer, LAYOUT_FRAGMENTEXPERIENCETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_modifierpicker, LAYOUT_FRAGMENTMODIFIERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_my_orders_content, LAYOUT_MYORDERSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_myorders, LAYOUT_FRAGMENTMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_ordersummary, LAYOUT_ORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_phonecollection, LAYOUT_FRAGMENTPHONECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_rich_checkout, LAYOUT_FRAGMENTRICHCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_standmenu, LAYOUT_FRAGMENTSTANDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_stands, LAYOUT_FRAGMENTSTANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_timepicker, LAYOUT_FRAGMENTTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_transferred_awarded_experiences, LAYOUT_FRAGMENTTRANSFERREDAWARDEDEXPERIENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_cartentry, LAYOUT_ITEMCARTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_my_orders, LAYOUT_ITEMMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_my_orders_none, LAYOUT_ITEMMYORDERSNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_my_orders_section, LAYOUT_ITEMMYORDERSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_purchased_experience, LAYOUT_ITEMPURCHASEDEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_payment_card, LAYOUT_LAYOUTPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.not_available_bottom_sheet, LAYOUT_NOTAVAILABLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.tip_suggestion_item, LAYOUT_TIPSUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_cart_bottom_sheet, LAYOUT_VIEWCARTBOTTOMSHEET);
  }
  /**
   * Builds a new list of the six other mappers on each call: the library's base-adapters mapper
   * plus one mapper from each of five other modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 6 matches the six add calls below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new com.cynetor.vncore.BindingMapper());
    result.add(new com.cynetor.vncoreui.CoreUiDataBinderMapper());
    result.add(new com.cynetor.vnorder.AppDataBinderMapper());
    result.add(new com.cynetor.vnpayment.VnpaymentDataBinderMapper());
    result.add(new com.cynetor.vnticket.CyneTorDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in InnerBrLookup, e.g. 2 gives "viewModel" and 0 gives "_all". Any id
    // outside 0 to 6 gives null, because SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolves the layout id to a local index, requires the view to carry a tag, then picks the case
   * for that index and builds its binding only if the tag matches exactly. An unknown layout id
   * returns null. A known id with a null or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId gives 0, which skips the tag check and the switch and falls through to
    // the null at the end. For example, LayoutIds.fragment_stands gives 18.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reached only for layouts in the table. The tag is the only thing that proves the inflated
      // view matches the expected layout, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. The tag must equal one fixed string, compared with equals
      // so a non-String tag simply fails. Otherwise an IllegalArgumentException names the layout
      // and the tag received. Example: index 18 with tag "layout/fragment_stands_0" returns a
      // StandsBindingImpl, while tag "layout/fragment_stands_1" throws.
      switch(localizedLayoutId) {
        // The bottomsheet_experience_item_error layout is bound with AlertDialogBindingImpl. The
        // binding class names do not always echo the layout names, so check this switch rather
        // than the constant names when tracing a layout.
        case  LAYOUT_ALERTDIALOG: {
          if ("layout/bottomsheet_experience_item_error_0".equals(tag)) {
            return new AlertDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_experience_item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCEPTTRANSFER: {
          if ("layout/fragment_accept_marketplace_transfer_0".equals(tag)) {
            return new AcceptTransferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accept_marketplace_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDTOCARTBOTTOMSHEET: {
          if ("layout/fragment_addtocart_0".equals(tag)) {
            return new AddToCartBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_addtocart is invalid. Received: " + tag);
        }
        // The binding built here is FragmentCheckoutBinding2, while the separate
        // fragment_rich_checkout layout, index 16, produces CheckoutBindingImpl. Changing one case
        // does not affect the other.
        case  LAYOUT_FRAGMENTCHECKOUT: {
          if ("layout/fragment_checkout_0".equals(tag)) {
            return new FragmentCheckoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPTEXTLAYOUT: {
          if ("layout/fragment_custom_tip_dialog_0".equals(tag)) {
            return new TipTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_tip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYMETADATA: {
          if ("layout/fragment_delivery_seat_metadata_0".equals(tag)) {
            return new DeliveryMetadataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_seat_metadata is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPERIENCEDETAIL: {
          if ("layout/fragment_experience_detail_0".equals(tag)) {
            return new ExperienceDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_experience_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPERIENCEDETAILDEEPLINK: {
          if ("layout/fragment_experience_detail_deep_link_0".equals(tag)) {
            return new ExperienceDetailDeepLinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_experience_detail_deep_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPERIENCEEVENTDATE: {
          if ("layout/fragment_experience_event_date_0".equals(tag)) {
            return new ExperienceEventDateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_experience_event_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPERIENCETRANSFER: {
          if ("layout/fragment_experience_transfer_0".equals(tag)) {
            return new ExperienceTransferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_experience_transfer is invalid. Received: " + tag);
        }
        // The next three cases build classes imported from the binding package rather than
        // app.binding. The tag check is unchanged.
        case  LAYOUT_FRAGMENTMODIFIERPICKER: {
          if ("layout/fragment_modifierpicker_0".equals(tag)) {
            return new ModifierPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modifierpicker is invalid. Received: " + tag);
        }
        case  LAYOUT_MYORDERSCONTENT: {
          if ("layout/fragment_my_orders_content_0".equals(tag)) {
            return new MyOrdersContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_orders_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDERS: {
          if ("layout/fragment_myorders_0".equals(tag)) {
            return new MyOrdersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myorders is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSUMMARY: {
          if ("layout/fragment_ordersummary_0".equals(tag)) {
            return new OrderSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ordersummary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONECOLLECTION: {
          if ("layout/fragment_phonecollection_0".equals(tag)) {
            return new PhoneCollectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phonecollection is invalid. Received: " + tag);
        }
        // fragment_rich_checkout has its own index and tag string, distinct from fragment_checkout
        // at index 4.
        case  LAYOUT_FRAGMENTRICHCHECKOUT: {
          if ("layout/fragment_rich_checkout_0".equals(tag)) {
            return new CheckoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rich_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTANDMENU: {
          if ("layout/fragment_standmenu_0".equals(tag)) {
            return new StandMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_standmenu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTANDS: {
          if ("layout/fragment_stands_0".equals(tag)) {
            return new StandsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stands is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMEPICKER: {
          if ("layout/fragment_timepicker_0".equals(tag)) {
            return new PickupTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timepicker is invalid. Received: " + tag);
        }
        // The fragment_transferred_awarded_experiences layout is bound with
        // LoadingErrorStateBindingImpl.
        case  LAYOUT_FRAGMENTTRANSFERREDAWARDEDEXPERIENCES: {
          if ("layout/fragment_transferred_awarded_experiences_0".equals(tag)) {
            return new LoadingErrorStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transferred_awarded_experiences is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTENTRY: {
          if ("layout/item_cartentry_0".equals(tag)) {
            return new CartEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cartentry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYORDERS: {
          if ("layout/item_my_orders_0".equals(tag)) {
            return new MyOrdersItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYORDERSNONE: {
          if ("layout/item_my_orders_none_0".equals(tag)) {
            return new MyOrdersNoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_orders_none is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYORDERSSECTION: {
          if ("layout/item_my_orders_section_0".equals(tag)) {
            return new MyOrdersSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_orders_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEDEXPERIENCE: {
          if ("layout/item_purchased_experience_0".equals(tag)) {
            return new PurchasedExperienceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_purchased_experience is invalid. Received: " + tag);
        }
        // layout_payment_card produces PaymentSummaryBindingImpl, and the next case maps
        // not_available_bottom_sheet to ConfirmButtonBindingImpl.
        case  LAYOUT_LAYOUTPAYMENTCARD: {
          if ("layout/layout_payment_card_0".equals(tag)) {
            return new PaymentSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTAVAILABLEBOTTOMSHEET: {
          if ("layout/not_available_bottom_sheet_0".equals(tag)) {
            return new ConfirmButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for not_available_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPSUGGESTIONITEM: {
          if ("layout/tip_suggestion_item_0".equals(tag)) {
            return new TipSuggestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tip_suggestion_item is invalid. Received: " + tag);
        }
        // Last index, 29. A case for any new index must be added inside this switch. A known index
        // with no case would pass the tag check and then return null below.
        case  LAYOUT_VIEWCARTBOTTOMSHEET: {
          if ("layout/view_cart_bottom_sheet_0".equals(tag)) {
            return new ViewCartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_cart_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper cannot bind the layout, which is distinct from the
    // exceptions thrown for a known layout with a bad tag.
    return null;
  }

  /**
   * Reverse of the tag check: looks the whole tag string up in InnerLayoutIdLookup and returns its
   * layout resource id. For example, "layout/item_cartentry_0" gives LayoutIds.item_cartentry. A
   * null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps 0 as the single answer for any tag that cannot be matched, including
    // null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. Converting it to 0 here avoids the NullPointerException
    // that unboxing null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout given as several root views. Only the first view's tag is checked. Every
   * input that does not throw returns null, so none of the layouts listed here gets a binding
   * through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Tag string to layout resource id, used only by getLayoutId. As a nested class, its map is
   * built the first time the class is initialised, not when LayoutBinderMapper loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 29 matches the 29 entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);
    static {
      // Keys must be the same strings getDataBinder compares against. If a tag changes in one
      // place but not the other, getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/bottomsheet_experience_item_error_0", LayoutIds.bottomsheet_experience_item_error);
      sKeys.put("layout/fragment_accept_marketplace_transfer_0", LayoutIds.fragment_accept_marketplace_transfer);
      sKeys.put("layout/fragment_addtocart_0", LayoutIds.fragment_addtocart);
      sKeys.put("layout/fragment_checkout_0", LayoutIds.fragment_checkout);
      sKeys.put("layout/fragment_custom_tip_dialog_0", LayoutIds.fragment_custom_tip_dialog);
      sKeys.put("layout/fragment_delivery_seat_metadata_0", LayoutIds.fragment_delivery_seat_metadata);
      sKeys.put("layout/fragment_experience_detail_0", LayoutIds.fragment_experience_detail);
      sKeys.put("layout/fragment_experience_detail_deep_link_0", LayoutIds.fragment_experience_detail_deep_link);
      sKeys.put("layout/fragment_experience_event_date_0", LayoutIds.fragment_experience_event_date);
      sKeys.put("layout/fragment_experience_transfer_0", LayoutIds.fragment_experience_transfer);
      sKeys.put("layout/fragment_modifierpicker_0", LayoutIds.fragment_modifierpicker);
      sKeys.put("layout/fragment_my_orders_content_0", LayoutIds.fragment_my_orders_content);
      sKeys.put("layout/fragment_myorders_0", LayoutIds.fragment_myorders);
      sKeys.put("layout/fragment_ordersummary_0", LayoutIds.fragment_ordersummary);
      sKeys.put("layout/fragment_phonecollection_0", LayoutIds.fragment_phonecollection);
      sKeys.put("layout/fragment_rich_checkout_0", LayoutIds.fragment_rich_checkout);
      sKeys.put("layout/fragment_standmenu_0", LayoutIds.fragment_standmenu);
      sKeys.put("layout/fragment_stands_0", LayoutIds.fragment_stands);
      sKeys.put("layout/fragment_timepicker_0", LayoutIds.fragment_timepicker);
      sKeys.put("layout/fragment_transferred_awarded_experiences_0", LayoutIds.fragment_transferred_awarded_experiences);
      sKeys.put("layout/item_cartentry_0", LayoutIds.item_cartentry);
      sKeys.put("layout/item_my_orders_0", LayoutIds.item_my_orders);
      sKeys.put("layout/item_my_orders_none_0", LayoutIds.item_my_orders_none);
      sKeys.put("layout/item_my_orders_section_0", LayoutIds.item_my_orders_section);
      sKeys.put("layout/item_purchased_experience_0", LayoutIds.item_purchased_experience);
      sKeys.put("layout/layout_payment_card_0", LayoutIds.layout_payment_card);
      sKeys.put("layout/not_available_bottom_sheet_0", LayoutIds.not_available_bottom_sheet);
      sKeys.put("layout/tip_suggestion_item_0", LayoutIds.tip_suggestion_item);
      sKeys.put("layout/view_cart_bottom_sheet_0", LayoutIds.view_cart_bottom_sheet);
    }
  }

  // Binding variable ids to their names.
  private static class InnerBrLookup {
    /**
     * Binding variable id to name, read only by convertBrIdToString. The capacity of 8 leaves one
     * slot above the seven ids stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);
    static {
      // Ids run from 0 to 6 without gaps, and id 0 is "_all". A new variable needs the next free
      // id here.
      sKeys.put(0, "_all");
      sKeys.put(1, "menusDidLoad");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "state");
      sKeys.put(4, "prePopulateErrorText");
      sKeys.put(5, "shouldHideAddMore");
      sKeys.put(6, "actionBarTitle");
    }
  }
}
