/*
 * A serializable holder for one nullable CancelHotelBooking, nested under
 * CancelBookingResponse.data.
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class CancelBookingResponseData(
    val cancelHotelBooking: CancelHotelBooking?
)
