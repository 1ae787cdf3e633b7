/*
 * Coordinates the remote transfer service with the local transfer table. Every remote call gets a
 * fresh service object, and only create and cancel also change the local table, after the remote
 * call returns. Failures are logged and rethrown unchanged, so callers see the original exception.
 */
package app.melvolia.transfer;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.cynetor.vnorder.CyneTorDatabase;

import java.util.List;

import app.cart.model.UserItem;
import response.TransferResponse;

public final class MelvoliaRepository {
    private final Context context;

    private final TransferDao dao;

    public MelvoliaRepository(Context context) {
        super();
        this.context = context;

        CyneTorDatabase database = CyneTorDatabase.Companion.getInstance(this.context);
        // The DAO is fetched once here and reused by every method that reads or writes the local
        // table.
        this.dao = database.transferDao();
    }

    private com.cynetor.vnorder.melvolia.service.MelvoliaService createService() {
        return new com.cynetor.vnorder.melvolia.service.MelvoliaService(this.context);
    }

    public final void createTransfer(String itemId, String senderEmail, String recipientEmail, String password) {
        try {
            // The remote transfer runs first, so if it throws nothing is inserted locally; the
            // response's id becomes the local primary key.
            TransferResponse transfer = this.createService().transferItem(itemId, senderEmail, recipientEmail, password);
            this.dao.insert(TransferMapper.toMarketplaceTransfer(transfer, itemId));
        } catch (Exception e) {
            Log.e("MelvoliaRepository", "Error when creating transfer", e);
            throw e;
        }
    }

    public final void cancelTransfer(String transferId) {
        try {
            this.createService().cancelTransfer(transferId);
            // The local row is deleted only after the remote cancel succeeds, so a failed cancel
            // leaves the row visible to observers.
            this.dao.delete(transferId);
        } catch (Exception e) {
            Log.e("MelvoliaRepository", "Error when cancelling transfer", e);
            throw e;
        }
    }

    public final String fetchItemOwner(String itemId) {
        try {
            return this.createService().redeemItem(itemId);
        } catch (Exception e) {
            Log.e("MelvoliaRepository", "Error when fetching user items", e);
            throw e;
        }
    }

    public final void acceptTransfer(String transferId) {
        try {
            // Accepting touches only the remote service; the local row, if any, is left as it was.
            this.createService().acceptTransfer(transferId);
        } catch (Exception e) {
            Log.e("MelvoliaRepository", "Error when accepting transfer", e);
            throw e;
        }
    }

    public final LiveData<List<MarketplaceTransfer>> observeTransfers() {
        return this.dao.getAll();
    }

    public final List<UserItem> fetchUserItems() {
        try {
            return this.createService().getUserItems();
        } catch (Exception e) {
            Log.e("MelvoliaRepository", "Error when fetching user items", e);
            throw e;
        }
    }
}
