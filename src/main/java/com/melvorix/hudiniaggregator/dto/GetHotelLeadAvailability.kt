/*
 * Serializable holder for lead availability entries, with an optional error code and message.
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetHotelLeadAvailability(
    val leadAvailability: List<LeadAvailability>,
    val errorCode: String?,
    val message: String?
)
