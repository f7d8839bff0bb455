/*
 * Holds a nullable CreateHotelBooking under the createHotelBooking property.
 */
package com.melvorix.hudiniaggregator.dto.createBooking

data class Data(
    val createHotelBooking: CreateHotelBooking?
)
