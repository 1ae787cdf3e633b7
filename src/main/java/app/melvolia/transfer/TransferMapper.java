/*
 * Converts a service transfer response into a storable row, taking the item id from the caller
 * because it is not read from the response.
 */
package app.melvolia.transfer;

import response.TransferResponse;

public final class TransferMapper {

    public static final MarketplaceTransfer toMarketplaceTransfer(TransferResponse response, String itemId) {

        return buildTransfer(response, itemId);
    }

    private static final MarketplaceTransfer buildTransfer(TransferResponse response, String itemId) {
        String id = response.getId();
        String recipientEmail = response.getRecipientEmail();
        // A transfer cannot be stored without a recipient
        if (recipientEmail == null) {
            // Only the recipient is checked; a null id passes through unchanged.
            throw new NullPointerException();
        }
        return new MarketplaceTransfer(id, itemId, recipientEmail, response.getCreatedAt(), response.getUpdatedAt(), response.getAcceptedAt(), response.getCanceledAt());
    }
}
