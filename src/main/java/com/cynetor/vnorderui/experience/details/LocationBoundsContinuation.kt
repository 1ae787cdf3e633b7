package com.cynetor.vnorderui.experience.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Waits for location updates; when no fix came in bounds by then, tells the listener out of bounds and
 * stops the location updates.
 */
class LocationBoundsContinuation(private val locationHelper: LocationHelper) : suspend CoroutineScope.() -> Unit {
    constructor(locationHelper: LocationHelper, completion: Continuation<*>?) : this(locationHelper)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Waits 30 seconds; a fix in bounds would have stopped the updates (and this job) already.
        delay(30_000)
        LocationHelper.getListener(locationHelper)?.invoke(false)
        locationHelper.stopLocationUpdates()
    }
}
