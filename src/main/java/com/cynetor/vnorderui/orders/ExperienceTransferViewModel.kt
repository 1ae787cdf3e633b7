/*
 * Creates an empty cart for the menu's location and the given product type, makes it the app-wide
 * current cart, then suspends until the repository has stored it.
 */
package com.cynetor.vnorderui.orders

import cart.Cart
import com.cynetor.vnorder.AppState
import app.menu.model.Menu
import java.util.UUID

class ExperienceTransferViewModel(private val viewModel: OrderViewModel,
                                  private val menu: Menu,
                                  private val productType: String
) {

    suspend fun run(): Cart {
        val cart = Cart()
        val id = UUID.randomUUID().toString()
        cart.id = id
        cart.location = menu.location
        cart.entries = ArrayList()
        cart.productType = productType
        // AppState holds the cart before the repository write starts.
        AppState.cart = cart

        viewModel.cartRepository.addCart(cart).await()

        return cart
    }

}
