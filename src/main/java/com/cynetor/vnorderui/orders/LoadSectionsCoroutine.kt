/*
 * Loads the active stand's sections through SectionService and passes them, or null, to
 * onSectionsLoaded; other failures are only logged.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.seats.service.SectionService
import com.cynetor.vnorderui.stands.StandsViewModel
import kotlinx.coroutines.CancellationException
import seats.model.Section

internal suspend fun DeliveryMetadataFragment.loadSections(
    model: StandsViewModel
) {
    try {
        // With no active stand or no section ids, this yields null and no fetch happens.
        val sections = model.activeStand()?.sectionsId()?.let {
            SectionService(context!!).fetchSectionsAsync(CyneTor.instance.environment()!!, it).await()
        }

        onSectionsLoaded(sections as ArrayList<Section>?)
    } catch (cancelled: CancellationException) {
        // Rethrown so cancellation still propagates; otherwise the Exception catch below would
        // swallow it.
        throw cancelled
    } catch (inner: Exception) {
        Log.e("VN-DeliverMetaFragment", "Exception when getting sections via SectionService", inner)
    }
}
