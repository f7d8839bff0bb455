package com.melvorix.hudiniaggregator.dto.hotelAvailability

/**
 * A room rate with its price and, where members get a better one, the member rate.
 */
data class Rooms(
    val rateCode: String?,
    val total: FEPrice?,
    val memberRate: PackageRooms?
)
