package com.melvorix.hudiniaggregator.dto.updateBooking

/**
 * The booking to change, and its new guest details and notification.
 */
data class UpdateBookingRequest(
    val hotelId: String?,
    val crsConfirmationNumber: String?,
    val guest: Guest?,
    val notification: Notification?
)
