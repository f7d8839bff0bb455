package com.melvorix.hudiniaggregator.dto

/**
 * The stay range and occupancy to ask lead availability for: of one hotel (calendar view) or of a
 * destination's hotels (destination availability).
 */
data class GetHotelLeadAvailabilityCalenderReq(
    val hotelId: String?,
    val currencyCode: String?,
    val startDate: String?,
    val endDate: String?,
    val adults: Int?,
    val children: Int?,
    val numRooms: Int?,
    val hotels: List<Hotel>?
)
