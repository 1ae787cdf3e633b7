package com.cynetor.vnorderui.orders

import seats.model.Section

// The seat picker's sections as the ordering server lists them.

/** A section is known by its location, which its seats carry as their section id. */
internal val Section.id: String get() = locationUUID

/** The aisles a section's rows and seats are fetched for. */
internal val Section.aisles: List<Int> get() = aisleIds
