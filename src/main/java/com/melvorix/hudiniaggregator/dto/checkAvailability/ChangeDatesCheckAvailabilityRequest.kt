package com.melvorix.hudiniaggregator.dto.checkAvailability

import com.melvorix.hudiniaggregator.dto.createBooking.CAProduct

/**
 * A booking whose dates change: its hotel, the new dates and the booked rooms.
 */
data class ChangeDatesCheckAvailabilityRequest(
    val hotelId: String?,
    val startDate: String?,
    val endDate: String?,
    val rooms: List<CAProduct>?
)
