package com.cynetor.vnorder.orders.service

import kotlinx.serialization.modules.SerializersModuleBuilder

/**
 * The polymorphic types of the order bodies, for [OrderService]'s encoder. The bodies of this
 * build (Cart, its entries, payments and context) are written by their own serializers, so none
 * is registered.
 */
object OrdersPolymorphicConfigurator {
    fun configure(builder: SerializersModuleBuilder) {
    }
}
