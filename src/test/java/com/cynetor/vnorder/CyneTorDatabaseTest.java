/*
 * Stores data through the seat, category, restriction and cart repositories on the Room database
 * and checks it reads back. The repositories return coroutine Deferreds; await() blocks the test
 * thread until each finishes, so every write is done before the next read. Rows are checked either
 * by the repository's own getters or by counting rows with raw SQL on the same CyneTorDatabase
 * instance.
 */
package com.cynetor.vnorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.cart.CartEntryModifierRepository;
import app.cart.CartEntryRepository;
import app.cart.model.CartEntry;
import app.cart.model.CartEntryModifier;
import app.menu.CategoryRepository;
import app.menu.RestrictionRepository;
import app.menu.model.Category;
import app.menu.model.ItemModifier;
import app.menu.model.OptionChoice;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Deferred;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import seats.SeatRepository;
import seats.model.Seat;

/** The repositories store through the Room database and read back what they stored. */
@RunWith(RobolectricTestRunner.class)
public class CyneTorDatabaseTest {

    /**
     * Runs deferred.await inside runBlocking: the lambda is the suspend block, called with its
     * continuation, and the call blocks until the result is there or rethrows the failure.
     */
    static <T> T await(Deferred<T> deferred) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> deferred.await(completion));
    }

    /**
     * Runs the SQL with args bound to its "?" marks and returns the number of rows;
     * try-with-resources closes the cursor.
     */
    static int count(Context context, String sql, Object... args) {
        try (Cursor cursor = CyneTorDatabase.Companion.getInstance(context).getOpenHelper().getReadableDatabase().query(sql, args)) {
            return cursor.getCount();
        }
    }

    @Test
    public void seatRepositoryStoresReadsBackAndDeletesTheSeat() throws InterruptedException {
        SeatRepository repository = new SeatRepository(RuntimeEnvironment.getApplication());
        Seat seat = new Seat("seat-1", "12", "C", "Section 104", "104", "orders-seat-1", false, "stand-1", "location-1");

        await(repository.insertSeat(seat));
        // getSeat returns a single seat, the one just inserted.
        Seat stored = await(repository.getSeat());
        assertEquals("seat-1", stored.getSeatUuid());
        assertEquals("Section 104", stored.getSectionName());
        assertEquals("location-1", stored.getLocationUuid());

        await(repository.deleteAllSeats());
        // After deleteAllSeats, getSeat returns null rather than throwing.
        assertNull(await(repository.getSeat()));
    }

    @Test
    public void categoryRepositoryStoresAndReadsBackTheMenusCategories() throws InterruptedException {
        CategoryRepository repository = new CategoryRepository(RuntimeEnvironment.getApplication());
        Category food = new Category("category-food", "menu-1", "Food", "food", false);
        Category sauces = new Category("category-sauces", "menu-1", "Sauces", "modifier", true);

        // Both categories belong to "menu-1"; sauces is the one flagged true and typed "modifier".
        await(repository.replaceCategories(Arrays.asList(food, sauces)));

        List<Category> categories = await(repository.getCategories("menu-1"));
        // Only "Food" comes back here; sauces is returned by getModifierCategories instead.
        assertEquals(1, categories.size());
        assertEquals("Food", categories.get(0).getName());
        assertEquals("category-sauces", await(repository.getModifierCategories("menu-1")).get(0).getUuid());
    }

    @Test
    public void standRepositoryStoresARestrictionOnAStoredMetadataField() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // restriction.metadataUUID is a foreign key to metadata.uuid.
        ItemModifier metadata = new ItemModifier();
        metadata.setUuid("metadata-1");
        metadata.setItemUUID("item-1");
        metadata.setName("Age");
        metadata.setDataType("integer");
        // Inserts the metadata row straight through the DAO inside GlobalScope.async and waits for
        // it, so the row the restriction's foreign key points at exists before the restriction is
        // stored.
        await(BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> {
            CyneTorDatabase.Companion.getInstance(context).metadataDao().insertAll(Collections.singletonList(metadata));
            return Unit.INSTANCE;
        }));
        OptionChoice restriction = new OptionChoice();
        restriction.setUuid("restriction-1");
        restriction.setMetadataUUID("metadata-1");
        restriction.setOperator("gte");
        // The count below matches on this value, so it must be stored as 21.
        restriction.setMinValue(21);

        // startRestrictionSync stores the restriction; its metadataUUID matches the row inserted
        // above.
        await(new RestrictionRepository(context).startRestrictionSync(restriction));

        assertEquals(1, count(context, "SELECT * FROM restriction WHERE uuid = ? AND minValue = ?", "restriction-1", 21));
    }

    @Test
    public void cartRepositoriesStoreAnEntryWithAModifierAndDeleteTheEntry() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        CartEntryRepository repository = new CartEntryRepository(context);
        CartEntry entry = new CartEntry();
        entry.setUuid("entry-1");
        entry.setCartUUID("cart-1");
        entry.setItemUUID("item-1");
        entry.setQuantity(2);

        await(repository.insertCartEntry(entry));
        // Counts on uuid and quantity together, so a stored row with a wrong quantity gives 0.
        assertEquals(1, count(context, "SELECT * FROM cartEntry WHERE uuid = ? AND quantity = ?", "entry-1", 2));

        CartEntryModifier ketchup = new CartEntryModifier();
        ketchup.setUuid("modifier-1");
        ketchup.setCartEntryUUID("entry-1");
        ketchup.setItemUUID("item-ketchup");
        ketchup.setQuantity(1);
        // The modifier points at the entry through cartEntryUUID "entry-1".
        await(new CartEntryModifierRepository(context).insertCartEntryModifier(ketchup));
        assertEquals(1, count(context, "SELECT * FROM cartEntryModifier WHERE cartEntryUUID = ?", "entry-1"));

        await(repository.deleteCartEntry("entry-1"));
        // Only the entry row is checked after the delete; the modifier row is not queried.
        assertEquals(0, count(context, "SELECT * FROM cartEntry WHERE uuid = ?", "entry-1"));
    }
}
