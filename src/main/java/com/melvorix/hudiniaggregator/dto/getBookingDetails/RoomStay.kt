/*
 * Describes a room stay by date strings, guests, room count and products.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class RoomStay(
    val endDate: String?,
    val guestCount: List<GuestCount>?,
    val numRooms: Int?,
    val products: List<Product>?,
    val startDate: String?
)
