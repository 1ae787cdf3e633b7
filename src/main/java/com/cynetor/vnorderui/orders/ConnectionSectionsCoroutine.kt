/*
 * Loads the sections for the currently selected stand and hands them to the delivery metadata
 * fragment. The suspend method awaits the section request and passes null when no stand or section
 * id is selected. Any exception is logged instead of rethrown.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.seats.service.SectionService
import seats.model.Section

class ConnectionSectionsCoroutine(private val fragment: DeliveryMetadataFragment) {
    suspend fun run() {
        try {
            // Without a stands view model the method returns early and setSections is not called.
            val standsViewModel = fragment.standsViewModel ?: return
            val stand = standsViewModel.selectedStand
            val sectionId = stand?.sectionId
            val sections: List<Section>? = if(stand != null && sectionId != null) {
                // If no venue is set, the non-null assertion throws, and the catch below logs it
                // like a failed request.
                SectionService(fragment.requireContext()).getSections(
                    venue = CyneTor.instance.currentVenue!!,
                    sectionId = sectionId
                ).await()
            } else {
                null
            }
            // A null list passes through this nullable cast unchanged.
            fragment.setSections(sections as ArrayList<Section>?)
        } catch (e: Exception) {
            Log.e("VN-DeliverMetaFragment", "Exception when getting sections via SectionService", e)
        }
    }
}
