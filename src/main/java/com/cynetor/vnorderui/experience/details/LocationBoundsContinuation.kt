package com.cynetor.vnorderui.experience.details

import kotlinx.coroutines.delay

/**
 * Waits for location updates, then tells the listener whether no provider measured a location within the
 * bounds, and stops the location updates.
 */
class LocationBoundsContinuation(private val locationHelper: LocationHelper) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Waits 30 seconds before reading the measurements. With an empty provider map, all() is
        // true, so the listener is told out of bounds.
        delay(30_000)
        val isOutOfBounds = locationHelper.providerMeasurementMap.all { it.value.count <= 0 }
        locationHelper.listener?.invoke(isOutOfBounds)
        locationHelper.stopLocationUpdates()
    }
}
