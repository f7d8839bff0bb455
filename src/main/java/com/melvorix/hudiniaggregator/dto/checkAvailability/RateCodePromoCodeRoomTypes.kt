/*
 * Pairs a nullable room code with an optional list of RateCodePromoCodeRooms entries.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

data class RateCodePromoCodeRoomTypes(
    val roomCode: String?,
    val rooms: List<RateCodePromoCodeRooms>?,
)
