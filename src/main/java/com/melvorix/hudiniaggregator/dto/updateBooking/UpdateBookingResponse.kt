package com.melvorix.hudiniaggregator.dto.updateBooking

/**
 * Hudini's answer to updateHotelBooking.
 */
data class UpdateBookingResponse(
    val data: Data?
)
