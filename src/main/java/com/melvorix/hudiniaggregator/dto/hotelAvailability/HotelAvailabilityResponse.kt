package com.melvorix.hudiniaggregator.dto.hotelAvailability

/**
 * The availability answered to the front end: the offer types it holds and their rates, each list
 * cheapest first, or why nothing can be sold.
 */
data class HotelAvailabilityResponse(
    val hotelId: String?,
    val offerTypes: List<String>? = null,
    val roomRates: List<RoomTypes>? = null,
    val packages: List<PackageRoomTypes>? = null,
    val memberExclusiveRates: List<PackageRoomTypes>? = null,
    val offerRates: List<PackageRoomTypes>? = null,
    val promotionRates: List<PackageRoomTypes>? = null,
    val couponCodeMessage: String? = null,
    val couponCodeValid: Boolean? = null,
    val message: String? = null,
    val productStatus: String? = null
)
