/*
 * Wraps a reservation list with an error code and message, each nullable.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class GetBookingDetails(
    val reservations: List<Reservation>?,
    val errorCode: String?,
    val message: String?
)
