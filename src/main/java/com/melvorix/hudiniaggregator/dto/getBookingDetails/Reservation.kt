package com.melvorix.hudiniaggregator.dto.getBookingDetails

/**
 * One booked room with its guests, stay, prices and policies.
 */
data class Reservation(
    val crsConfirmationNumber: String?,
    val itineraryNumber: String?,
    val status: String?,
    val cancellationNumber: String?,
    val hotel: Hotel?,
    val guests: List<Guest>?,
    val roomStay: RoomStay?,
    val roomPrices: RoomPrices?,
    val notification: Notification?,
    val deposit: Deposit?,
    val noShowCharge: NoShowCharge?,
    val onPropertyInstructions: OnPropertyInstructions?
)
