package com.melvorix.hudiniaggregator.dto.getBookingDetails

/**
 * The booking to read: hotel and confirmation number.
 */
data class BookingDetailsRequest(
    val hotelId: String?,
    val crsConfirmationNumber: String?
)
