/*
 * Reconciles the stored stands with a fresh list by deleting each stand whose uuid appears in only
 * one of the two lists, then saving the fresh list. A null list does nothing.
 */
package com.cynetor.vnorderui.stands

import app.menu.model.Stand

class SyncStandsCoroutine(private val viewModel: StandsViewModel, private val stands: List<Stand>?) {
    suspend fun run() {
        stands?.let {
            val menuStands = viewModel.standRepository.fetchStandsSorted().await()
            val allStands = it + menuStands
            // For example, new [A, B] and stored [B, C] group to A→1, B→2, C→1, so A and C are
            // deleted and then A and B are saved.
            val standsHash = allStands.groupBy { stand ->
                stand.uuid
            }
            // Stands whose key appears only once, in either the new or the stored list
            val standCategories = standsHash.filterValues { categories -> categories.size == 1 }
            val standsList = ArrayList<Stand>()
            for (standsValue in standCategories.values) {
                standsList.addAll(standsValue)
            }
            viewModel.standRepository.deleteStands(standsList).await()
            viewModel.standRepository.saveStands(it).await()
        }
    }
}
