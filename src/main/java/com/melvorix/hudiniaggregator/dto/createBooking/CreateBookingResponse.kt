package com.melvorix.hudiniaggregator.dto.createBooking

/**
 * Hudini's answer to createHotelBooking.
 */
data class CreateBookingResponse(
    val data: Data?
)
