package com.melvorix.hudiniaggregator.dto.checkAvailability

/**
 * An availability request: hotel, stay, occupancy and the rate, promo or coupon code asked for.
 */
data class CheckAvailabilityInput(
    val hotelId: String?,
    val startDate: String?,
    val endDate: String?,
    val adults: Int?,
    val children: Int?,
    val numRooms: Int?,
    val rateCode: String?,
    val promoCode: String?,
    val couponCode: String?
)
