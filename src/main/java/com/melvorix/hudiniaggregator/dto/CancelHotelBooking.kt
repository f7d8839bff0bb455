/*
 * Serializable record of three nullable strings: cancellation number, error code and message.
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class CancelHotelBooking(
    val cancellationNumber: String?,
    val errorCode: String?,
    val message: String?
)
