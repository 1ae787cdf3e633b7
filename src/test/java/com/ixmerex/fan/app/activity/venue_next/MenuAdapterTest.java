package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.Category;
import app.menu.model.Menu2;
import app.menu.model.MenuItem2;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncoreui.ui.UiPlaceholder;
import com.cynetor.vnorderui.orders.AddToCartDelegate;
import com.cynetor.vnorderui.orders.MenuItemWrapper;
import com.cynetor.vnorderui.stands.ItemCategory;
import com.cynetor.vnorderui.stands.MenuAdapter;
import com.cynetor.vnorderui.stands.MenuAdapterListener;
import com.cynetor.vnorderui.stands.MenuDelegate;
import com.cynetor.vnorderui.stands.MenuViewModel;
import com.cynetor.vnorderui.stands.OnFinishedListener;
import com.cynetor.vnorderui.stands.StandsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Deferred;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seats.model.Seat;
import stubs.StubServer;

/** A stand's menu in the menu screen's list: MenuAdapter fed with the Grill menu from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MenuAdapterTest {

    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static final MenuDelegate SCREEN = new MenuDelegate() {
        @Override public boolean isClickable() { return true; }
        @Override public void showViewCart() { }
        @Override public void showNotAvailable() { }
        @Override public void updateAddToCartDelegate(AddToCartDelegate delegate) { }
        @Override public void hideViewCart(OnFinishedListener menuItemDelegate) { }
    };

    private static final MenuAdapterListener LISTENER = new MenuAdapterListener() {
        @Override public void shouldCheckSeat(Seat seat) { }
        @Override public void updateCurrentSection(int sectionIndex) { }
        @Override public void storeTappedMenuItemPosition(int pos) { }
    };

    @Test
    public void theGrillMenuShowsItsCategoriesWithTheirItemsAndPrices() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        MenuViewModel menu = new ViewModelProvider(activity).get(MenuViewModel.class);
        Menu2 grill = new Menu2();
        grill.setUuid("menu-grill");
        Deferred<?> load = menu.loadMenuItems(grill, null);
        idleUntil(load::isCompleted);

        // the rows as the menu screen lays them out: a header per category, its items (the last one flagged), a divider
        List<Object> rows = new ArrayList<>();
        for (Category category : menu.getCategories()) {
            rows.add(new ItemCategory(category.getName()));
            for (MenuItem2 item : menu.getItems()) {
                if (category.getUuid().equals(item.getCategory())) {
                    rows.add(new MenuItemWrapper(item, true));
                }
            }
            rows.add(new UiPlaceholder());
        }
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        list.setLayoutManager(layout);
        MenuAdapter adapter = new MenuAdapter(activity, menu, new ViewModelProvider(activity).get(StandsViewModel.class), SCREEN, layout, LISTENER);
        adapter.updateItems(rows);
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        List<String> shown = new ArrayList<>(CyneTorActivityTest.texts(list));
        shown.removeIf(String::isEmpty);
        assertEquals(List.of("FOOD", "BURGER", "$8.99", "DRINKS", "SODA", "$4.50"), shown);
    }
}
