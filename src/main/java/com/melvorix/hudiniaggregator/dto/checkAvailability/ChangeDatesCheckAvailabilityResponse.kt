package com.melvorix.hudiniaggregator.dto.checkAvailability

/**
 * For each booked room, whether it can still be had on the new dates.
 */
data class ChangeDatesCheckAvailabilityResponse(
    val hotelId: String?,
    val startDate: String?,
    val endDate: String?,
    val rooms: List<ChangeDatesRoomAvailability>
)
