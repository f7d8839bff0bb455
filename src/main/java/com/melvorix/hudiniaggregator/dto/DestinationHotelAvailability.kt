package com.melvorix.hudiniaggregator.dto

/**
 * Whether one hotel of a destination has anything to sell in the range, and its lowest price.
 */
data class DestinationHotelAvailability(
    val id: Int,
    val hudiniId: String,
    val available: Boolean,
    val lowestPrice: Double?
)
