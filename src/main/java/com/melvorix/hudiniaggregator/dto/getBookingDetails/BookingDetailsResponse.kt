package com.melvorix.hudiniaggregator.dto.getBookingDetails

/**
 * Hudini's answer to getBookingDetails.
 */
data class BookingDetailsResponse(
    val data: Data?
)
