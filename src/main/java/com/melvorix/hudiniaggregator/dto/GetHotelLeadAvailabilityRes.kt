/*
 * Serializable response wrapper in which the data, the error list and each error entry may be
 * null.
 */
package com.melvorix.hudiniaggregator.dto

import com.melvorix.hudiniaggregator.dto.checkAvailability.Errors
import kotlinx.serialization.Serializable

@Serializable
data class GetHotelLeadAvailabilityRes(
    val data: Data?,
    val errors: List<Errors?>?
)
