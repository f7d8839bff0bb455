package com.melvorix.hudiniaggregator.dto.createBooking

import kotlinx.serialization.Serializable

/**
 * The room and rate booked, with its occupancy.
 */
@Serializable
data class CAProduct(
    val roomCode: String?,
    val rateCode: String?,
    val adults: Int?,
    val children: Int?
)
