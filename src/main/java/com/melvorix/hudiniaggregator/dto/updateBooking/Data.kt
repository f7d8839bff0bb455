/*
 * Top-level result holder whose single field may be null, so readers must check it.
 */
package com.melvorix.hudiniaggregator.dto.updateBooking

data class Data(
    val updateHotelBooking: UpdateHotelBooking?
)
