package com.cynetor.vnorderui.stands

import seats.model.Seat

/** What the menu adapter reports to its screen: the tapped row, the section scrolled to, the seat to check. */
interface MenuAdapterListener {
    fun shouldCheckSeat(seat: Seat?)
    fun updateCurrentSection(sectionIndex: Int)
    fun storeTappedMenuItemPosition(pos: Int)
}
