package com.melvorix.hudiniaggregator.dto.createBooking

/**
 * The reservations made, or the error Hudini gives.
 */
data class CreateHotelBooking(
    val reservations: List<Reservation>?,
    val errorCode: String?,
    val message: String?
)
