package com.cynetor.vnorderui.orders

import android.net.Uri
import android.util.Log
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.seats.service.RowService
import com.cynetor.vnorder.seats.service.SeatService
import com.cynetor.vnorder.seats.service.SectionService
import com.cynetor.vnorderui.stands.StandsViewModel
import seats.model.Seat
import seats.model.Section
import java.util.WeakHashMap

// The seat picker's lists from the ordering server: a stand's sections, each with its rows, and a
// row's seats (names go into the URL paths encoded). A failed call is logged and gives null, as if nothing was loaded.

private val sectionRows = WeakHashMap<Section, Array<String>>()

/** The rows of a section loaded by getUserSections or getUserSection (none before). */
internal val Section.rows: Array<String> get() = sectionRows[this] ?: emptyArray()

/** The seat service's sections carry no suffix to their names. */
internal val Section.suffix: String get() = ""

/** A section is known by its location, which its seats carry as their section id. */
internal val Section.id: String get() = locationUUID

/** The sections the stand delivers to, with their rows. */
internal suspend fun StandsViewModel.getUserSections(standId: String?): List<Section>? {
    val venue = CyneTor.currentVenue ?: return null
    return try {
        SectionService(getApplication()).fetchSectionsAsync(venue, standId ?: return null).await()?.onEach { section ->
            sectionRows[section] = RowService(getApplication()).fetchRowsAsync(Uri.encode(section.name), venue, section.aisleIds)
                    .await()?.map { it.toString() }?.toTypedArray() ?: emptyArray()
        }
    } catch (e: Exception) {
        Log.e("VN-DeliverMetaFragment", "Exception when getting sections via SectionService", e)
        null
    }
}

/** The stand's section of that name, with its rows. */
internal suspend fun StandsViewModel.getUserSection(section: Int, standId: Any): Section? =
        getUserSections(standId as? String)?.firstOrNull { it.name == section.toString() }

/** The seats of a row of a section loaded before, each tagged with the stand. */
internal suspend fun StandsViewModel.getUserSeats(section: String?, row: String, standId: String?): List<Seat>? {
    val venue = CyneTor.currentVenue ?: return null
    val aisleIds = sectionRows.keys.firstOrNull { it.name == section }?.aisleIds ?: emptyList()
    return try {
        SeatService(getApplication()).getSeatsAsync(Uri.encode(section ?: return null), Uri.encode(row), venue, standId, aisleIds).await()
    } catch (e: Exception) {
        Log.e("VN-DeliverMetaFragment", "Exception when getting seats via SeatService", e)
        null
    }
}
