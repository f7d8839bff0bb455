package com.melvorix.hudiniaggregator.dto.hotelAvailability

/**
 * A room type with its rates of one kind: packages, member exclusive, offer or promotion rates.
 */
data class PackageRoomTypes(
    val roomCode: String?,
    val rooms: List<PackageRooms>?
)
