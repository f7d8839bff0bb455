package com.melvorix.hudiniaggregator.dto.createBooking

/**
 * A booking to make: hotel, guest, rooms and dates, currency and notification.
 */
data class CreateBookingRequest(
    val hotelId: String?,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: List<EmailAddress>?,
    val products: List<Products>?,
    val currency: Currency?,
    val notification: Notification?
)
