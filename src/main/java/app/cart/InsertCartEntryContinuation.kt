/*
 * Inserts one cart entry, unchanged, through the repository's cart entry DAO.
 */
package app.cart

import app.cart.model.CartEntry

internal fun insertCartEntryContinuation(repository: CartEntryRepository, cartEntry: CartEntry) {
    repository.getCartEntryDao().insert(cartEntry)
}
