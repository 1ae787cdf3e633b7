/*
 * Deletes the cart entry with the given UUID through the repository's cart entry DAO.
 */
package app.cart

internal fun deleteCartEntryContinuation(repository: CartEntryRepository, cartEntryUUID: String) {
    repository.getCartEntryDao().deleteByUuid(cartEntryUUID)
}
