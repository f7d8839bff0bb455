package com.melvorix.hudiniaggregator.dto.updateBooking

/**
 * The booking changed, or the error Hudini gives.
 */
data class UpdateHotelBooking(
    val crsConfirmationNumber: String?,
    val status: String?,
    val errorCode: String?,
    val message: String?
)
