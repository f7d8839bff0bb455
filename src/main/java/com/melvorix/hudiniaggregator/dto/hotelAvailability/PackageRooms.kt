package com.melvorix.hudiniaggregator.dto.hotelAvailability

/**
 * A rate with its price.
 */
data class PackageRooms(
    val rateCode: String?,
    val total: FEPrice?
)
