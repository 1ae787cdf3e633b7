/*
 * Inserts one cart entry modifier, unchanged, through the modifier repository's DAO.
 */
package app.cart

import app.cart.model.CartEntryModifier

internal fun insertCartEntryModifierContinuation(repository: CartEntryModifierRepository, cartEntryModifier: CartEntryModifier) {
    repository.getCartEntryModifierDao().insert(cartEntryModifier)
}
