/*
 * Loads every stand, or only stands for the selected order's product type when an order is
 * selected.
 */
package com.cynetor.vnorderui.stands

import app.menu.model.Stand

internal suspend fun StandsViewModel.getStandsWithMenusCoroutine(): List<Stand> {
    return if (selectedOrder == null) {
        standRepository.fetchStandList().await()
    } else {
        standRepository.fetchStandsByProductType(selectedOrder!!.value).await()
    }
}
