/*
 * Carries the lead availability list with a nullable error code and message.
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class NonIndianHotelsGetHotelLeadAvailability(
    val leadAvailability: List<NonIndianHotelsLeadAvailability>,
    val errorCode: String?,
    val message: String?
)
