package com.cynetor.vnorderui.experience;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vncoreui.ui.LockedBottomSheetBehavior;
import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel;
import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel.ExclusivityState;
import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel.LocationPermissionState;
import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel.LocationState;
import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel.ViewState;
import com.cynetor.vnorderui.orders.AddToCartViewModel;
import com.cynetor.vnorderui.orders.CheckoutViewModel;
import com.cynetor.vnorderui.stands.StandViewModel;
import com.cynetor.vnorderui.stands.StandsViewModel;

import databinding.FragmentExperienceDetailBinding;
import metadata.MetadataCollector;
import app.menu.model.Event;
import app.menu.model.Image;
import app.menu.model.MenuItem;
import app.menu.model.ItemModifier;
import model.Option;
import app.menu.model.Variant;
import com.cynetor.vnpayment.navigation.PaymentMethodNavigator;
import com.cynetor.vncore.protocol.AnalyticsInterface;
import app.resources.ColorIds;
import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

@Metadata(d1 = "\0\u00d2\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0011\n\0\n\u0002\u0010\u0015\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u00032\u00020\u0004B\u0005\u00a2\u0006\u0002\u0010\u0005J\u0012\u0010(\u001a\u00020)2\b\u0010*\u001a\u0004\u0018\u00010+H\u0002J\u0010\u0010,\u001a\u00020)2\u0006\u0010%\u001a\u00020\u0010H\u0002J\u0017\u0010-\u001a\u00020)2\b\u0010.\u001a\u0004\u0018\u00010\u0010H\u0002\u00a2\u0006\u0002\u0010/J\b\u00100\u001a\u00020)H\u0016J\b\u00101\u001a\u00020)H\u0002J\b\u00102\u001a\u00020\u0010H\u0016J\b\u00103\u001a\u00020)H\u0016J\u0012\u00104\u001a\u00020)2\b\u00105\u001a\u0004\u0018\u00010\u001dH\u0016J&\u00106\u001a\u0004\u0018\u00010\u001d2\u0006\u00107\u001a\u0002082\b\u00109\u001a\u0004\u0018\u00010:2\b\u0010;\u001a\u0004\u0018\u00010<H\u0016J\u001a\u0010=\u001a\u00020)2\b\u0010>\u001a\u0004\u0018\u00010?2\u0006\u0010@\u001a\u00020\u0018H\u0016J\u0010\u0010A\u001a\u00020)2\u0006\u0010B\u001a\u00020CH\u0002J\u0010\u0010D\u001a\u00020)2\u0006\u0010B\u001a\u00020EH\u0002J\u0010\u0010F\u001a\u00020)2\u0006\u0010G\u001a\u00020\u0018H\u0002J-\u0010H\u001a\u00020)2\u0006\u0010I\u001a\u00020\u00182\u000e\u0010J\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00160K2\u0006\u0010L\u001a\u00020MH\u0016\u00a2\u0006\u0002\u0010NJ\b\u0010O\u001a\u00020)H\u0016J\u0010\u0010P\u001a\u00020)2\u0006\u0010Q\u001a\u00020RH\u0002J\b\u0010S\u001a\u00020)H\u0016J\u001a\u0010T\u001a\u00020)2\u0006\u00105\u001a\u00020\u001d2\b\u0010;\u001a\u0004\u0018\u00010<H\u0016J\u0012\u0010U\u001a\u00020)2\b\u0010V\u001a\u0004\u0018\u00010WH\u0002J&\u0010X\u001a\u00020)2\b\u0010V\u001a\u0004\u0018\u00010W2\b\u0010>\u001a\u0004\u0018\u00010?2\b\u0010*\u001a\u0004\u0018\u00010+H\u0002J\b\u0010Y\u001a\u00020)H\u0002J\b\u0010Z\u001a\u00020)H\u0002J0\u0010[\u001a\u00020)2\b\b\u0001\u0010\\\u001a\u00020\u00182\b\b\u0001\u0010]\u001a\u00020\u00182\u0012\u0010^\u001a\u000e\u0012\u0004\u0012\u00020`\u0012\u0004\u0012\u00020)0_H\u0002J\b\u0010a\u001a\u00020)H\u0016J\u001a\u0010b\u001a\u00020)2\u0006\u0010c\u001a\u00020\u00102\b\b\u0002\u0010%\u001a\u00020\u0010H\u0002J\u0010\u0010d\u001a\u00020)2\u0006\u0010%\u001a\u00020\u0010H\u0002R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u0016\u0010\b\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0012\u001a\u00020\u00108BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0012\u0010\u0013R\u0014\u0010\u0014\u001a\u00020\u00108BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0014\u0010\u0013R\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082.\u00a2\u0006\u0002\n\0R\u0016\u0010\u001b\u001a\n\u0012\u0004\u0012\u00020\u001d\u0018\u00010\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0018X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020 X\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010!\u001a\u00020\u00108BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\"\u0010\u0013R\u000e\u0010#\u001a\u00020$X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020'X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006e", d2 = {"Lcom/cynetor/vnorderui/experience/ExperienceDetailFragment;",
        "Landroidx/fragment/app/Fragment;", "Landroid/view/View$OnClickListener;",
        "Lcom/cynetor/vnorderui/experience/ExperienceDetailDelegate;",
        "Lcom/cynetor/vnorderui/experience/ExperienceEventDateDelegate;", "()V", "addToCartViewModel",
        "Lcom/cynetor/vnorderui/orders/AddToCartViewModel;", "analytics", "",
        "Lcom/cynetor/vncore/protocol/AnalyticsInterface;", "binding",
        "Lcom/cynetor/vnorderui/databinding/FragmentExperienceDetailBinding;", "checkoutViewModel",
        "Lcom/cynetor/vnorderui/orders/CheckoutViewModel;", "clickable", "", "isFilteringAllEvents",
        "isPreferredCardHolder", "()Z", "isSeasonTicketHolder", "launchSource", "", "maxItemQuantity", "",
        "menuViewModel", "Lcom/cynetor/vnorderui/stands/MenuViewModel;", "notAvailableSheetBehavior",
        "Lcom/cynetor/vncoreui/ui/LockedBottomSheetBehavior;", "Landroid/view/View;", "orderCount",
        "paymentNavigator", "Lcom/cynetor/vnpayment/navigation/PaymentMethodNavigator;", "shouldShowBackButton",
        "getShouldShowBackButton", "standsViewModel", "Lcom/cynetor/vnorderui/stands/StandsViewModel;",
        "userCanOrder", "viewModel", "Lcom/cynetor/vnorderui/experience/details/ExperienceDetailViewModel;",
        "handleLowInventoryView", "", "variant", "Lcom/cynetor/vnorder/stands/model/Variant;",
        "handleOrderViewUpdating", "handlePurchaseLimit", "purchaseLimitAvailable", "(Ljava/lang/Boolean;)V",
        "hideNotAvailable", "initialViewSetup", "isClickable", "navigateToCheckout", "onClick", "view", "onCreateView",
        "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState",
        "Landroid/os/Bundle;", "onEventSelected", "event", "Lcom/cynetor/vnorder/stands/model/Event;", "position",
        "onLocationPermissionChanged", "state",
        "Lcom/cynetor/vnorderui/experience/details/ExperienceDetailViewModel$LocationPermissionState;",
        "onLocationStateChanged",
        "Lcom/cynetor/vnorderui/experience/details/ExperienceDetailViewModel$LocationState;",
        "onPurchaseLimitChanged", "purchaseLimit", "onRequestPermissionsResult", "requestCode", "permissions", "",
        "grantResults", "", "(I[Ljava/lang/String;[I)V", "onResume", "onStateChanged", "viewState",
        "Lcom/cynetor/vnorderui/experience/details/ExperienceDetailViewModel$ViewState;", "onStop", "onViewCreated",
        "setDetailImage", "item", "Lcom/cynetor/vnorder/stands/model/Item;", "setUpExperienceDetailText",
        "setUpNavigation", "setUpNotAvailableSheet", "showLocationDialog", "titleRes", "messageRes", "action",
        "Lkotlin/Function1;", "Landroidx/fragment/app/FragmentActivity;", "showNotAvailable",
        "showQuantityLimitReached", "limitReached", "toggleQuantityButtons", "vnorderui_release"}, mv = {1, 1, 15})
public final class ExperienceDetailFragment extends Fragment implements View.OnClickListener, ExperienceDetailDelegate, ExperienceEventDateDelegate {
    private FragmentExperienceDetailBinding binding;
    private ExperienceDetailViewModel viewModel;
    private StandViewModel menuViewModel;
    private StandsViewModel standsViewModel;
    private CheckoutViewModel checkoutViewModel;
    private AddToCartViewModel addToCartViewModel;
    private PaymentMethodNavigator paymentNavigator;
    private String launchSource;
    private boolean clickable;
    private LockedBottomSheetBehavior<View> notAvailableSheetBehavior;
    private HashMap _$_findViewCache;
    private final List<AnalyticsInterface> analytics = CyneTor.INSTANCE.getAnalytics();
    private boolean isFilteringAllEvents = true;
    private int orderCount = 1;
    private int maxItemQuantity = orderCount + 1;
    private boolean userCanOrder = true;

    public static final AddToCartViewModel access$getAddToCartViewModel$p(ExperienceDetailFragment fragment) {
        return fragment.addToCartViewModel;
    }

    public static final FragmentExperienceDetailBinding access$getBinding$p(ExperienceDetailFragment fragment) {
        return fragment.binding;
    }

    public static final String access$getLaunchSource$p(ExperienceDetailFragment fragment) {
        return fragment.launchSource;
    }

    public static final PaymentMethodNavigator access$getPaymentNavigator$p(ExperienceDetailFragment fragment) {
        return fragment.paymentNavigator;
    }

    public static final StandsViewModel access$getStandsViewModel$p(ExperienceDetailFragment fragment) {
        return fragment.standsViewModel;
    }

    public static final ExperienceDetailViewModel access$getViewModel$p(ExperienceDetailFragment fragment) {
        return fragment.viewModel;
    }

    public static final void access$onLocationPermissionChanged(ExperienceDetailFragment fragment, LocationPermissionState state) {
        fragment.onLocationPermissionChanged(state);
    }

    public static final void access$onLocationStateChanged(ExperienceDetailFragment fragment, LocationState state) {
        fragment.onLocationStateChanged(state);
    }

    public static final void access$onStateChanged(ExperienceDetailFragment fragment, ViewState viewState) {
        fragment.onStateChanged(viewState);
    }

    private final boolean getShouldShowBackButton() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getBoolean("showBackButton") : false;
    }

    private final void initialViewSetup() {
        MenuItem item = menuViewModel.getSelectedItem();
        Event event = menuViewModel.getSelectedEvent();
        Variant variant = menuViewModel.getVariant(item);
        Bundle arguments = getArguments();
        launchSource = arguments != null ? arguments.getString("LAUNCH_SOURCE") : null;
        if (variant == null) {
            throw new IllegalArgumentException("Variant cannot be null!");
        }
        handleLowInventoryView(variant);
        setDetailImage(item);
        setUpExperienceDetailText(item, event, variant);
        setUpNavigation();
        setUpNotAvailableSheet();
        toggleQuantityButtons(clickable);
        viewModel.setState(variant, isPreferredCardHolder(), isSeasonTicketHolder(), false, Boolean.valueOf(true));
    }

    private final boolean isSeasonTicketHolder() {
        return standsViewModel.isDeliveryEnabled();
    }

    private final boolean isPreferredCardHolder() {
        return standsViewModel.isPendingChanges();
    }

    private final void setUpNavigation() {
        if (getShouldShowBackButton()) {
            Toolbar toolbar = binding.toolbar;
            if (toolbar != null) {
                toolbar.setNavigationIcon(DrawableResources.chevron_left);
            }
            Context context = getContext();
            if (context != null) {
                Toolbar tintedToolbar = binding.toolbar;
                Drawable navigationIcon = tintedToolbar.getNavigationIcon();
                if (navigationIcon != null) {
                    navigationIcon.setTint(ContextCompat.getColor(context, ColorIds.vnOrderColorOnPrimary));
                }
            }
            Toolbar backToolbar = binding.toolbar;
            if (backToolbar != null) {
                backToolbar.setNavigationOnClickListener(new ExperienceBackClickListener(this));
            }
        }
    }

    private final void setUpNotAvailableSheet() {
        FragmentExperienceDetailBinding currentBinding = binding;
        LockedBottomSheetBehavior.Companion companion = LockedBottomSheetBehavior.Companion;
        ConstraintLayout outerLayout = currentBinding.notAvailableBottomSheet.outerLayoutNotAvailable;
        notAvailableSheetBehavior = companion.from(outerLayout);
        BottomSheetBehavior behavior = notAvailableSheetBehavior;
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void navigateToCheckout() {
        Navigation.findNavController(binding.getRoot()).navigate(ResourceIds.checkoutFragment);
    }

    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == ResourceIds.experience_detail_update_button) {
            ExperienceEventDateFragment fragment = new ExperienceEventDateFragment(this);
            fragment.show(requireFragmentManager(), fragment.getTag());
        } else if (viewId != null && viewId.intValue() == ResourceIds.experience_detail_plus_button) {
            orderCount++;
            TextView countText = binding.itemCountText;
            if (countText != null) {
                countText.setText(String.valueOf(orderCount));
            }
            toggleQuantityButtons(clickable);
        } else if (viewId != null && viewId.intValue() == ResourceIds.experience_detail_minus_button) {
            if (orderCount > 1) {
                orderCount = orderCount - 1;
                TextView countText = binding.itemCountText;
                if (countText != null) {
                    countText.setText(String.valueOf(orderCount));
                }
                toggleQuantityButtons(clickable);
            }
        } else if (viewId != null && viewId.intValue() == ResourceIds.experience_detail_order_now_button) {
            Event event = menuViewModel.getSelectedEvent();
            MenuItem item = menuViewModel.getSelectedItem();
            Variant variant = menuViewModel.getVariant(item);
            TextView countText = binding.itemCountText;
            int quantity = Integer.parseInt((countText != null ? countText.getText() : null).toString());
            ViewState viewState = (ViewState) viewModel.getViewStateLiveData().getValue();
            // Location-exclusive items need a location check unless the user is already in bounds
            boolean needsLocationCheck;
            if ((viewState != null ? viewState.getExclusivityState() : null) instanceof ExclusivityState.LocationExclusive) {
                needsLocationCheck = !Intrinsics.areEqual((LocationState) viewModel.getLocationStateLiveData().getValue(),
                        LocationState.LocationInBounds.INSTANCE);
            } else {
                needsLocationCheck = false;
            }
            if (event == null) {
                TextView noEventText = binding.noEventErrorText;
                if (noEventText != null) {
                    ViewKt.setVisible(noEventText, true);
                }
            } else if (variant != null) {
                if (needsLocationCheck) {
                    FragmentActivity activity = requireActivity();
                    viewModel.handleLocationExclusivity((Context) activity);
                } else {
                    Collection modifiers = item != null ? item.getModifiers() : null;
                    if (modifiers == null || modifiers.isEmpty()) {
                        BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> ExperienceDetailClickCoroutineKt.addItemAndNavigate(this, item, quantity, event, continuation));
                    } else {
                        MetadataCollector.Builder metadataCollectorBuilder = new MetadataCollector.Builder();
                        metadataCollectorBuilder.setCount(quantity);
                        metadataCollectorBuilder.setEvent(event);
                        if (item != null) {
                            Iterable itemModifiers = item.getModifiers();
                            if (itemModifiers != null) {
                                for (ItemModifier itemModifier : (Iterable<ItemModifier>) itemModifiers) {
                                    String key = itemModifier.getKey();
                                    if (key == null) {
                                        continue;
                                    }
                                    switch (key) {
                                        case "age": {
                                            Option option = itemModifier.getOption();
                                            String optionValue = option != null ? option.getValue() : null;
                                            Integer stepMinAge = option != null ? option.getMinAge() : null;
                                            Integer stepMaxAge = option != null ? option.getMaxAge() : null;
                                            Calendar beforeCal = Calendar.getInstance();
                                            Calendar afterCal = Calendar.getInstance();
                                            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                                            String comparison = option != null ? option.getComparison() : null;
                                            // Birth date bounds derived from the age comparison
                                            String beforeDate = null;
                                            String afterDate = null;
                                            if (comparison != null) {
                                                switch (comparison) {
                                                    case "<>":
                                                        beforeCal.add(Calendar.YEAR, -stepMaxAge.intValue());
                                                        beforeDate = format.format(beforeCal.getTime());
                                                        afterCal.add(Calendar.YEAR, -stepMinAge.intValue());
                                                        afterDate = format.format(afterCal.getTime());
                                                        break;
                                                    case ">":
                                                        afterCal.add(Calendar.YEAR, -stepMinAge.intValue());
                                                        afterDate = format.format(afterCal.getTime());
                                                        break;
                                                    case "<":
                                                        beforeCal.add(Calendar.YEAR, -stepMinAge.intValue());
                                                        beforeDate = format.format(beforeCal.getTime());
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                            MetadataCollector.CollectionStep.Builder ageStep = new MetadataCollector.CollectionStep.Builder();
                                            ageStep.setType(MetadataCollector.MetadataType.Date);
                                            ageStep.setLabel(itemModifier.getValue());
                                            ageStep.setMaxDate(beforeDate);
                                            ageStep.setMinDate(afterDate);
                                            ageStep.setOptionValue(optionValue);
                                            metadataCollectorBuilder.addStep(ageStep.build());
                                            break;
                                        }
                                        case "seat_picker": {
                                            MetadataCollector.CollectionStep.Builder seatPickerStep = new MetadataCollector.CollectionStep.Builder();
                                            seatPickerStep.setType(MetadataCollector.MetadataType.Seat);
                                            Context sectionContext = getContext();
                                            seatPickerStep.setSection(sectionContext != null ? sectionContext.getString(StringResources.section) : null);
                                            Context rowContext = getContext();
                                            seatPickerStep.setRow(rowContext != null ? rowContext.getString(StringResources.row) : null);
                                            Context seatContext = getContext();
                                            seatPickerStep.setSeat(seatContext != null ? seatContext.getString(StringResources.seat) : null);
                                            metadataCollectorBuilder.addStep(seatPickerStep.build());
                                            break;
                                        }
                                        case "string": {
                                            MetadataCollector.CollectionStep.Builder nickNameStep = new MetadataCollector.CollectionStep.Builder();
                                            nickNameStep.setType(MetadataCollector.MetadataType.Text);
                                            nickNameStep.setPlaceholder(itemModifier.getValue());
                                            metadataCollectorBuilder.addStep(nickNameStep.build());
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                        MetadataManagerFragment fragment = new MetadataManagerFragment();
                        fragment.setMetadataCollector(metadataCollectorBuilder.build());
                        fragment.setItem(item);
                        String experienceTypeString;
                        if (item == null || (experienceTypeString = item.getName()) == null) {
                            experienceTypeString = "Experience";
                        }
                        fragment.setExperienceTypeString(experienceTypeString);
                        fragment.setExperienceDetailDelegate(this);
                        fragment.show(getChildFragmentManager(), "VN-MetadataManagerFragment");
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        paymentNavigator = new PaymentMethodNavigator(getFragmentManager());
        View view = inflater.inflate(LayoutIds.fragment_experience_detail, container, false);
        binding = FragmentExperienceDetailBinding.bind(view);
        viewModel = ViewModelProviders.of(this).get(ExperienceDetailViewModel.class);
        menuViewModel = ViewModelProviders.of(getActivity()).get(StandViewModel.class);
        standsViewModel = ViewModelProviders.of(getActivity()).get(StandsViewModel.class);
        checkoutViewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
        addToCartViewModel = ViewModelProviders.of(getActivity()).get(AddToCartViewModel.class);
        viewModel.initialize(getViewLifecycleOwner());
        LiveData viewStateData = viewModel.getViewStateLiveData();
        viewStateData.observe(getViewLifecycleOwner(), new ExperienceUpdateObserver<>(this));
        LiveData locationStateData = viewModel.getLocationStateLiveData();
        locationStateData.observe(getViewLifecycleOwner(), new ExperienceErrorObserver<>(this));
        LiveData permissionStateData = viewModel.getPermissionStateLiveData();
        permissionStateData.observe(getViewLifecycleOwner(), new ExperienceNavigationObserver<>(this));
        FragmentExperienceDetailBinding currentBinding = binding;
        if (!CyneTor.INSTANCE.getShowToolbar()) {
            ViewGroup toolbar = currentBinding.toolbar;
            toolbar.setVisibility(View.GONE);
        }
        currentBinding.updateButton.setOnClickListener(this);
        currentBinding.plusButton.setOnClickListener(this);
        currentBinding.minusButton.setOnClickListener(this);
        currentBinding.orderNowButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            viewModel.handleRequestPermission(activity, requestCode, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (menuViewModel.getSelectedEvent() != null) {
            TextView eventNameText = binding.experienceDetailEventNameTextview;
            Event event = menuViewModel.getSelectedEvent();
            eventNameText.setText(event != null ? event.getName() : null);
            TextView eventDateTimeText = binding.experienceDetailEventDateTimeTextview;
            Event selectedEvent = menuViewModel.getSelectedEvent();
            eventDateTimeText.setText(selectedEvent != null ? selectedEvent.getDateTime() : null);
            TextView visibleDateTimeText = binding.experienceDetailEventDateTimeTextview;
            visibleDateTimeText.setVisibility(View.VISIBLE);
            isFilteringAllEvents = false;
        } else {
            isFilteringAllEvents = true;
            TextView eventNameText = binding.experienceDetailEventNameTextview;
            if (eventNameText != null) {
                eventNameText.setText(requireContext().getString(StringResources.experience_event_date));
            }
            TextView eventDateTimeText = binding.experienceDetailEventDateTimeTextview;
            if (eventDateTimeText != null) {
                eventDateTimeText.setVisibility(View.GONE);
            }
        }
        StandViewModel currentMenuViewModel = menuViewModel;
        Variant variant = currentMenuViewModel.getVariant(currentMenuViewModel.getSelectedItem());
        ExperienceDetailViewModel currentViewModel = viewModel;
        if (variant == null) {
            throw new NullPointerException();
        }
        currentViewModel.setState(variant, isPreferredCardHolder(), isSeasonTicketHolder(), false, Boolean.valueOf(true));
        Button exclusivityActionButton = binding.exclusivityActionButton;
        exclusivityActionButton.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.stopLocationUpdates();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialViewSetup();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            List<AnalyticsInterface> analyticsList = analytics;
            if (analyticsList != null) {
                for (AnalyticsInterface analyticsInterface : analyticsList) {
                    analyticsInterface.trackScreenView(activity, "Experience Detail");
                }
            }
        }
    }

    private final void handleOrderViewUpdating(boolean userCanOrder) {
        if (userCanOrder) {
            Button orderNowButton = binding.orderNowButton;
            if (orderNowButton != null) {
                orderNowButton.setEnabled(true);
            }
            Button orderNowAlphaButton = binding.orderNowButton;
            if (orderNowAlphaButton != null) {
                orderNowAlphaButton.setAlpha(1.0F);
            }
            Button plusButton = binding.plusButton;
            if (plusButton != null) {
                plusButton.setEnabled(true);
            }
            MaterialButton plusTintButton = binding.plusButton;
            if (plusTintButton != null) {
                plusTintButton.setIconTintResource(ColorIds.vnColorOnSurface);
            }
            Button minusButton = binding.minusButton;
            if (minusButton != null) {
                minusButton.setEnabled(true);
            }
            if (orderCount > 1) {
                MaterialButton minusTintButton = binding.minusButton;
                if (minusTintButton != null) {
                    minusTintButton.setIconTintResource(ColorIds.vnColorOnSurface);
                }
            }
            Context context = getContext();
            if (context != null) {
                TextView itemCountText = binding.itemCountText;
                if (itemCountText != null) {
                    itemCountText.setTextColor(ContextCompat.getColor(context, ColorIds.vnColorAccent));
                }
            }
        } else {
            Button orderNowButton = binding.orderNowButton;
            if (orderNowButton != null) {
                orderNowButton.setEnabled(false);
            }
            Button orderNowAlphaButton = binding.orderNowButton;
            if (orderNowAlphaButton != null) {
                orderNowAlphaButton.setAlpha(0.75F);
            }
            Button minusButton = binding.minusButton;
            if (minusButton != null) {
                minusButton.setEnabled(false);
            }
            Context context = getContext();
            if (context != null) {
                MaterialButton minusTintButton = binding.minusButton;
                if (minusTintButton != null) {
                    minusTintButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.vn_color_dark_gray)));
                }
            }
            Button plusButton = binding.plusButton;
            if (plusButton != null) {
                plusButton.setEnabled(false);
            }
            Context plusContext = getContext();
            if (plusContext != null) {
                MaterialButton plusTintButton = binding.plusButton;
                if (plusTintButton != null) {
                    plusTintButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(plusContext, ColorIds.vn_color_dark_gray)));
                }
            }
            Context countContext = getContext();
            if (countContext != null) {
                TextView itemCountText = binding.itemCountText;
                if (itemCountText != null) {
                    itemCountText.setTextColor(ContextCompat.getColor(countContext, ColorIds.vn_color_dark_gray));
                }
            }
        }
    }

    private final void toggleQuantityButtons(boolean userCanOrder) {
        int maxQuantity = this.maxItemQuantity;
        boolean soldOut = maxQuantity == 0;
        if (soldOut) {
            Context context = getContext();
            if (context != null) {
                MaterialButton minusTintButton = binding.minusButton;
                if (minusTintButton != null) {
                    minusTintButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.vn_color_dark_gray)));
                }
            }
            Button minusButton = binding.minusButton;
            if (minusButton != null) {
                minusButton.setEnabled(false);
            }
            Context plusContext = getContext();
            if (plusContext != null) {
                MaterialButton plusTintButton = binding.plusButton;
                if (plusTintButton != null) {
                    plusTintButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(plusContext, ColorIds.vn_color_dark_gray)));
                }
            }
            Button plusButton = binding.plusButton;
            if (plusButton != null) {
                plusButton.setEnabled(false);
            }
            this.orderCount = 1;
            showQuantityLimitReached(true, false);
            return;
        }
        int count = this.orderCount;
        if (count < 2) {
            Context context = getContext();
            if (context != null) {
                MaterialButton minusTintButton = binding.minusButton;
                if (minusTintButton != null) {
                    minusTintButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.vn_color_dark_gray)));
                }
            }
            Button minusButton = binding.minusButton;
            if (minusButton != null) {
                minusButton.setEnabled(false);
            }
        } else if (count > 1) {
            MaterialButton minusTintButton = binding.minusButton;
            if (minusTintButton != null) {
                minusTintButton.setIconTintResource(ColorIds.vnColorOnSurface);
            }
            Button minusButton = binding.minusButton;
            if (minusButton != null) {
                minusButton.setEnabled(true);
            }
        }
        int currentCount = this.orderCount;
        if (currentCount > maxQuantity - 1) {
            Context context = getContext();
            if (context != null) {
                MaterialButton plusTintButton = binding.plusButton;
                if (plusTintButton != null) {
                    plusTintButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.vn_color_dark_gray)));
                }
            }
            Button plusButton = binding.plusButton;
            if (plusButton != null) {
                plusButton.setEnabled(false);
            }
        } else if (currentCount < maxQuantity) {
            MaterialButton plusTintButton = binding.plusButton;
            if (plusTintButton != null) {
                plusTintButton.setIconTintResource(ColorIds.vnColorOnSurface);
            }
            Button plusButton = binding.plusButton;
            if (plusButton != null) {
                plusButton.setEnabled(true);
            }
        }
        showQuantityLimitReached(soldOut || this.orderCount == maxQuantity, userCanOrder);
    }

    private final void onPurchaseLimitChanged(int purchaseLimit) {
        this.maxItemQuantity = purchaseLimit;
        orderCount = 1;
        TextView itemCountText = binding.itemCountText;
        if (itemCountText != null) {
            itemCountText.setText(String.valueOf(orderCount));
        }
        toggleQuantityButtons(clickable);
    }

    private final void onStateChanged(ViewState viewState) {
        if (!isAdded()) {
            return;
        }
        boolean locationExclusive = Intrinsics.areEqual(viewState.getExclusivityState(), ExclusivityState.LocationExclusive.INSTANCE);
        boolean hideErrorMessage = true;
        if (!locationExclusive) {
            viewModel.stopLocationUpdates();
        }
        if (viewState.getPreferredCardHolderChanged()) {
            standsViewModel.setDeliveryEnabled(viewModel.isPreferredCardHolder());
        }
        clickable = viewState.getExclusivityState().getCanOrder();
        handlePurchaseLimit(viewState.getPurchaseLimitAvailable());
        ExclusivityState exclusivityState = viewState.getExclusivityState();
        int gone = View.GONE;
        if (Intrinsics.areEqual(exclusivityState, ExclusivityState.SeasonTicketHolder.INSTANCE)) {
            standsViewModel.setPendingChanges(true);
            View actionButton = binding.exclusivityActionButton;
            actionButton.setVisibility(View.INVISIBLE);
        } else if (Intrinsics.areEqual(exclusivityState, ExclusivityState.PreferredCardHolder.INSTANCE)) {
            standsViewModel.setDeliveryEnabled(true);
            View actionButton = binding.exclusivityActionButton;
            actionButton.setVisibility(View.INVISIBLE);
        } else if (Intrinsics.areEqual(exclusivityState, ExclusivityState.PreferredCardHolderRestricted.INSTANCE)) {
            View actionButton = binding.exclusivityActionButton;
            actionButton.setVisibility(View.VISIBLE);
            binding.exclusivityActionButton.setOnClickListener(new ExclusivityButtonClickListener(this, viewState));
        } else if (Intrinsics.areEqual(exclusivityState, ExclusivityState.LoggedOutSeasonTicketHolderRestricted.INSTANCE)) {
            View actionButton = binding.exclusivityActionButton;
            actionButton.setVisibility(View.VISIBLE);
            binding.exclusivityActionButton.setOnClickListener(new ExperienceCloseClickListener(this, viewState));
        } else if (Intrinsics.areEqual(exclusivityState, ExclusivityState.SeasonTicketHolderRestricted.INSTANCE)) {
            View actionButton = binding.exclusivityActionButton;
            actionButton.setVisibility(View.GONE);
        } else {
            View actionButton = binding.exclusivityActionButton;
            actionButton.setVisibility(View.GONE);
        }
        boolean shouldShowExclusiveBanner = !Intrinsics.areEqual(viewState.getExclusivityState(), ExclusivityState.Unknown.INSTANCE)
                && !Intrinsics.areEqual(viewState.getExclusivityState(), ExclusivityState.Unrestricted.INSTANCE);
        FragmentExperienceDetailBinding currentBinding = binding;
        View bannerBackground = currentBinding.exclusivityBannerBackgroundView;
        bannerBackground.setVisibility(shouldShowExclusiveBanner ? View.VISIBLE : gone);
        TextView bannerTitle = currentBinding.exclusivityBannerTitle;
        if (bannerTitle != null) {
            ViewKt.setVisible(bannerTitle, shouldShowExclusiveBanner);
        }
        ProgressBar progressBar = currentBinding.progressBar;
        if (progressBar != null) {
            ViewKt.setVisible(progressBar, false);
        }
        TextView availabilityErrorMsg = currentBinding.availabilityErrorMsg;
        if (availabilityErrorMsg != null) {
            if (clickable && !viewState.getShowErrorMessage()) {
                if (viewModel.getMaxItemLimit() == 0) {
                    hideErrorMessage = false;
                }
            } else {
                hideErrorMessage = false;
            }
            ViewKt.setGone(availabilityErrorMsg, hideErrorMessage);
        }
        TextView priceText = currentBinding.priceText;
        if (priceText != null) {
            priceText.setText(viewState.getFormattedSalePrice());
        }
        String message = viewState.getErrorMessage();
        if (message != null) {
            TextView errorText = currentBinding.availabilityErrorMsg;
            errorText.setText(message);
        }
        String exclusivityTitle = viewState.getExclusivityTitle();
        if (exclusivityTitle != null) {
            TextView titleText = currentBinding.exclusivityBannerTitle;
            titleText.setText(exclusivityTitle);
        }
        String exclusivityAction = viewState.getExclusivityActionText();
        if (exclusivityAction != null) {
            Button actionButton = currentBinding.exclusivityActionButton;
            actionButton.setText(exclusivityAction);
        }
        Button orderNowButton = binding.orderNowButton;
        if (orderNowButton != null) {
            orderNowButton.setText(viewState.isFreeItem() ? getString(StringResources.claimNow) : getString(StringResources.experience_detail_order_now));
        }
    }

    private final void handlePurchaseLimit(Boolean purchaseLimitAvailable) {
        boolean canOrder = true;
        if (Intrinsics.areEqual(purchaseLimitAvailable, Boolean.valueOf(true))) {
            onPurchaseLimitChanged(viewModel.getMaxItemLimit());
            if (clickable) {
                if (viewModel.getMaxItemLimit() <= 0) {
                    canOrder = false;
                }
            } else {
                canOrder = false;
            }
            handleOrderViewUpdating(canOrder);
            if (orderCount == viewModel.getMaxItemLimit()) {
                Context context = getContext();
                if (context != null) {
                    MaterialButton plusTintButton = binding.plusButton;
                    if (plusTintButton != null) {
                        plusTintButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.vn_color_dark_gray)));
                    }
                }
                Button plusButton = binding.plusButton;
                if (plusButton != null) {
                    plusButton.setEnabled(false);
                }
            }
        } else if (Intrinsics.areEqual(purchaseLimitAvailable, Boolean.valueOf(false))) {
            handleOrderViewUpdating(false);
        }
    }

    private final void onLocationStateChanged(LocationState state) {
        FragmentExperienceDetailBinding currentBinding = binding;
        if (!isAdded()) {
            return;
        }
        handleOrderViewUpdating(!Intrinsics.areEqual(state, LocationState.RequestingLocation.INSTANCE));
        ProgressBar progressBar = currentBinding.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(!Intrinsics.areEqual(state, LocationState.RequestingLocation.INSTANCE) ? View.GONE : View.VISIBLE);
        }
        if (Intrinsics.areEqual(state, LocationState.RequestingLocation.INSTANCE)) {
            TextView errorText = currentBinding.availabilityErrorMsg;
            if (errorText != null) {
                errorText.setVisibility(View.GONE);
            }
        } else if (Intrinsics.areEqual(state, LocationState.GpsDisabled.INSTANCE)) {
            showLocationDialog(StringResources.location_services_dialog_title, StringResources.location_services_prompt, new ExperienceStateLambda(this, state));
        } else if (Intrinsics.areEqual(state, LocationState.LocationInBounds.INSTANCE)) {
            Log.i("ExperienceDetail", "Verified location for geo-exclusive event!");
            viewModel.stopLocationUpdates();
            TextView errorText = currentBinding.availabilityErrorMsg;
            if (errorText != null) {
                errorText.setVisibility(View.GONE);
            }
            Button orderNowButton = currentBinding.orderNowButton;
            if (orderNowButton != null) {
                orderNowButton.callOnClick();
            }
        } else if (Intrinsics.areEqual(state, LocationState.LocationOutOfBounds.INSTANCE)) {
            viewModel.stopLocationUpdates();
            TextView errorText = currentBinding.availabilityErrorMsg;
            if (errorText != null) {
                errorText.setVisibility(View.VISIBLE);
            }
            if (orderCount == viewModel.getMaxItemLimit()) {
                Context context = getContext();
                if (context != null) {
                    MaterialButton plusTintButton = binding.plusButton;
                    if (plusTintButton != null) {
                        plusTintButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.vn_color_dark_gray)));
                    }
                }
                Button plusButton = binding.plusButton;
                if (plusButton != null) {
                    plusButton.setEnabled(false);
                }
            }
        } else if (Intrinsics.areEqual(state, LocationState.LocationRequestFailed.INSTANCE)) {
            viewModel.stopLocationUpdates();
            TextView errorText = currentBinding.availabilityErrorMsg;
            if (errorText != null) {
                errorText.setVisibility(View.VISIBLE);
            }
            Snackbar.make(binding.getRoot(), StringResources.location_fetch_failed, Snackbar.LENGTH_SHORT).show();
        }
    }

    private final void onLocationPermissionChanged(LocationPermissionState state) {
        if (!isAdded()) {
            return;
        }
        if (Intrinsics.areEqual(state, LocationPermissionState.Granted.INSTANCE)) {
            viewModel.findLocationInBounds();
        } else if (Intrinsics.areEqual(state, LocationPermissionState.Denied.INSTANCE)
                || Intrinsics.areEqual(state, LocationPermissionState.Disabled.INSTANCE)) {
            showLocationDialog(StringResources.location_exclusivity_dialog_title, StringResources.location_setting_prompt, new ExperienceAttachLambda(this));
        }
    }

    @Override
    public void onEventSelected(Event event, int position) {
        if (event == null) {
            TextView eventNameText = binding.experienceDetailEventNameTextview;
            if (eventNameText != null) {
                eventNameText.setText(requireContext().getString(StringResources.experience_event_date));
            }
            TextView eventDateTimeText = binding.experienceDetailEventDateTimeTextview;
            if (eventDateTimeText != null) {
                eventDateTimeText.setVisibility(View.GONE);
            }
            this.isFilteringAllEvents = true;
        } else {
            TextView noEventErrorText = binding.noEventErrorText;
            if (noEventErrorText != null) {
                noEventErrorText.setVisibility(View.GONE);
            }
            TextView eventNameText = binding.experienceDetailEventNameTextview;
            if (eventNameText != null) {
                eventNameText.setText(event.getName());
            }
            TextView eventDateTimeText = binding.experienceDetailEventDateTimeTextview;
            if (eventDateTimeText != null) {
                eventDateTimeText.setText(event.getDateTime());
            }
            TextView visibleDateTimeText = binding.experienceDetailEventDateTimeTextview;
            if (visibleDateTimeText != null) {
                visibleDateTimeText.setVisibility(View.VISIBLE);
            }
            this.isFilteringAllEvents = false;
        }
        menuViewModel.setSelectedEvent(event);
        StandViewModel currentMenuViewModel = menuViewModel;
        Variant variant = currentMenuViewModel.getVariant(currentMenuViewModel.getSelectedItem());
        ExperienceDetailViewModel currentViewModel = viewModel;
        if (variant == null) {
            throw new NullPointerException();
        }
        currentViewModel.setState(variant, isPreferredCardHolder(), isSeasonTicketHolder(), false, Boolean.valueOf(true));
        handleLowInventoryView(variant);
    }

    private final void setDetailImage(MenuItem item) {
        FragmentExperienceDetailBinding currentBinding = binding;
        String selectedImageUrl = null;
        if (currentBinding != null) {
            RequestManager requestManager = Glide.with(currentBinding.getRoot());
            if (item != null) {
                Image image = item.getImage();
                if (image != null) {
                    selectedImageUrl = image.getDetail();
                }
            }
            requestManager.load(selectedImageUrl).apply(new RequestOptions())
                    .placeholder(DrawableResources.stand_placeholder).centerCrop().into(currentBinding.experienceImage);
        }
    }

    private final void setUpExperienceDetailText(MenuItem item, Event event, Variant variant) {
        String noText = null;
        TextView titleText = binding.titleText;
        if (titleText != null) {
            titleText.setText(item != null ? item.getName() : null);
        }
        TextView descriptionText = binding.descriptionText;
        if (descriptionText != null) {
            descriptionText.setText(item != null ? item.getDescription() : null);
        }
        TextView itemCountText = binding.itemCountText;
        if (itemCountText != null) {
            itemCountText.setText(String.valueOf(orderCount));
        }
        if (event != null) {
            TextView eventNameText = binding.experienceDetailEventNameTextview;
            if (eventNameText != null) {
                eventNameText.setText(event.getName());
            }
            TextView eventDateTimeText = binding.experienceDetailEventDateTimeTextview;
            if (eventDateTimeText != null) {
                eventDateTimeText.setText(event.getDateTime());
            }
        } else {
            TextView eventNameText = binding.experienceDetailEventNameTextview;
            if (eventNameText != null) {
                Context context = getContext();
                eventNameText.setText(context != null ? context.getString(StringResources.experience_event_date) : noText);
            }
        }
    }

    private final void handleLowInventoryView(Variant variant) {
        if (variant != null) {
            Integer remaining = variant.getRemaining();
            if (remaining != null) {
                int remainingCount = remaining;
                if (remainingCount != -1 && remainingCount <= 5) {
                    TextView remainingText = binding.remainingText;
                    if (remainingText != null) {
                        Context context = getContext();
                        remainingText.setText(context != null
                                ? context.getString(StringResources.experience_remaining_text, Integer.valueOf(remainingCount)) : null);
                    }
                    TextView visibleRemainingText = binding.remainingText;
                    if (visibleRemainingText != null) {
                        visibleRemainingText.setVisibility(View.VISIBLE);
                    }
                } else {
                    TextView remainingText = binding.remainingText;
                    if (remainingText != null) {
                        remainingText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private final void showQuantityLimitReached(boolean limitReached, boolean userCanOrder) {
        if (limitReached) {
            View errorView = binding.availabilityErrorMsg;
            errorView.setVisibility(View.VISIBLE);
            TextView errorText = binding.availabilityErrorMsg;
            errorText.setText(getString(StringResources.item_limit_quantity_reached));
        } else if (userCanOrder) {
            View errorView = binding.availabilityErrorMsg;
            errorView.setVisibility(View.GONE);
        }
    }

    private final void showLocationDialog(@StringRes int titleRes, @StringRes int messageRes, Function1<? super FragmentActivity, Unit> action) {
        new AlertDialog.Builder(requireActivity()).setTitle(titleRes).setMessage(messageRes)
                .setPositiveButton(StringResources.location_dialog_positive_ok, new ExperienceActionClickListener(this, action))
                .setNegativeButton(StringResources.location_dialog_cancel, NoOpDialogClickListener.instance).show();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
