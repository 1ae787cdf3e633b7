package com.cynetor.vnorderui.ui;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;

import app.cart.model.Order;
import app.order.display.OrderDisplayKt;
import app.order.model.OrderType;

import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.myorders.MyOrdersFragment;
import com.cynetor.vnorderui.orders.summary.OrderSummaryEntryPoint;
import com.cynetor.vnorderui.orders.summary.OrderSummaryFragment;
import com.cynetor.vnorderui.stands.MenuFragment;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \b2\u00020\u0001:\u0001\bB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0014\u00a8\u0006\t", d2 = {"Lcom/cynetor/vnorderui/ui/VNOrderUIActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "onBackPressed", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "vnorderui_release"}, mv = {1, 1, 15})
public final class VNOrderUIActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        String str;
        String str2;
        String stringExtra;
        Bundle createArguments;
        Fragment fragment;
        String str3;
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_vnorder_ui);
        View findViewById = findViewById(ResourceIds.fragment_vnorderui_nav);
        if (getIntent().hasExtra("MENU_UUID")) {
            str = getIntent().getStringExtra("MENU_UUID");
        } else {
            str = null;
        }
        if (getIntent().hasExtra("GO_TO_FRAGMENT")) {
            str2 = getIntent().getStringExtra("GO_TO_FRAGMENT");
        } else {
            str2 = null;
        }
        if (getIntent().hasExtra("DISPLAY_STYLE")) {
            stringExtra = getIntent().getStringExtra("DISPLAY_STYLE");
        } else {
            stringExtra = null;
        }
        boolean z = true;
        if (str2 != null) {
            if (str2.length() != 0) {
                z = false;
            }
        }
        if (!z && str2 != null) {
            // Switch on the requested fragment name by its hash code
            int hashCode = str2.hashCode();
            if (hashCode != -1100777047) {
                if (hashCode != -843140154) {
                    if (hashCode != 1791020439) {
                        return;
                    }
                    if (str2.equals("FRAGMENT_STAND_MENU")) {
                        if (Intrinsics.areEqual((Object) stringExtra, (Object) "MODAL")) {
                            Fragment menuFragment = new MenuFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("LAUNCH_SOURCE", "VN_NAVIGATION_CONTROLLER");
                            bundle2.putString("MENU_UUID", str);
                            menuFragment.setArguments(bundle2);
                            getSupportFragmentManager().beginTransaction().replace(ResourceIds.fragment_vnorderui_nav, menuFragment).addToBackStack("VNOrderUIActivity.StandMenuFragment").commit();
                            getSupportFragmentManager().executePendingTransactions();
                        } else if (Intrinsics.areEqual((Object) stringExtra, (Object) "FULL_ORDER_STACK")) {
                            Bundle bundleOf = BundleKt.bundleOf(TuplesKt.to("MENU_UUID", str));
                            Navigation.findNavController(findViewById).navigate(ResourceIds.menuFragment, bundleOf);
                        }
                    }
                } else if (str2.equals("FRAGMENT_ORDER_SUMMARY")) {
                    Order selectedOrder = AppState.INSTANCE.getSelectedOrder();
                    boolean areEqual = Intrinsics.areEqual(selectedOrder != null ? (Object) selectedOrder.getOrderType() : (Object) null, (Object) OrderType.EXPERIENCE.getValue());
                    Order selectedOrder2 = AppState.INSTANCE.getSelectedOrder();
                    String unifiedId = selectedOrder2 != null ? OrderDisplayKt.unifiedId(selectedOrder2) : null;
                    if (unifiedId != null) {
                        str3 = unifiedId;
                    } else {
                        str3 = "";
                    }
                    // Mask 16 leaves the fifth argument at its default value
                    createArguments = OrderSummaryFragment.Companion.createArguments(areEqual, str3, OrderSummaryEntryPoint.UNKNOWN, "VN_NAVIGATION_CONTROLLER", -1);
                    if (Intrinsics.areEqual((Object) stringExtra, (Object) "MODAL")) {
                        fragment = new OrderSummaryFragment();
                        fragment.setArguments(createArguments);
                        getSupportFragmentManager().beginTransaction().replace(ResourceIds.fragment_vnorderui_nav, fragment).addToBackStack("VNOrderUIActivity.OrderSummaryFragment").commit();
                        getSupportFragmentManager().executePendingTransactions();
                        return;
                    }
                    if (Intrinsics.areEqual((Object) stringExtra, (Object) "FULL_ORDER_STACK")) {
                        Navigation.findNavController(findViewById).navigate(ResourceIds.action_nav_to_order_summary, createArguments);
                    }
                }
            } else if (str2.equals("FRAGMENT_MY_ORDERS")) {
                if (Intrinsics.areEqual((Object) stringExtra, (Object) "MODAL")) {
                    fragment = new MyOrdersFragment();
                    createArguments = new Bundle();
                    createArguments.putString("LAUNCH_SOURCE", "VN_NAVIGATION_CONTROLLER");
                    fragment.setArguments(createArguments);
                    getSupportFragmentManager().beginTransaction().replace(ResourceIds.fragment_vnorderui_nav, fragment).addToBackStack("VNOrderUIActivity.MyOrdersFragment").commit();
                    getSupportFragmentManager().executePendingTransactions();
                } else if (Intrinsics.areEqual((Object) stringExtra, (Object) "FULL_ORDER_STACK")) {
                    Navigation.findNavController(findViewById).navigate(ResourceIds.myOrdersFragment);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        if (supportFragmentManager.getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
