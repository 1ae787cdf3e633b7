package com.cynetor.vnorderui.experience

/** The event date sheet's list: the event list adapter (month headers, day rows, one selection). */
typealias ExperienceDateAdapter = ExperienceListAdapter

fun ExperienceDateAdapter.getSelectedPosition(): Int = selectedPosition

fun ExperienceDateAdapter.setSelectedPosition(position: Int) {
    selectedPosition = position
}

fun ExperienceDateAdapter.getItems(): List<Any>? = items

fun ExperienceDateAdapter.setItems(list: List<Any>?) {
    items = list
}
