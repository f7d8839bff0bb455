package com.melvorix.hudiniaggregator.dto.hotelAvailability

/**
 * A room type with its room rates.
 */
data class RoomTypes(
    val roomCode: String?,
    val rooms: List<Rooms>?
)
