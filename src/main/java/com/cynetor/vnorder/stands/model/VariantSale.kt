package com.cynetor.vnorder.stands.model

/** A variant's sale terms: where a location-bound experience may be ordered. */
class VariantSale(var location: Location? = null) {
    /** The venue's point and the radius (metres) around it inside which the order is allowed. */
    class Location(var latitude: Double = 0.0, var longitude: Double = 0.0, var radiusInMeters: Double = 3000.0)
}
