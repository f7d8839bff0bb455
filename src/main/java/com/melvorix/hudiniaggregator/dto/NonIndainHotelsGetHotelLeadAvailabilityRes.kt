/*
 * Serializable response pairing nullable data with a nullable errors list whose entries may also
 * be null.
 */
package com.melvorix.hudiniaggregator.dto

import com.melvorix.hudiniaggregator.dto.checkAvailability.Errors
import kotlinx.serialization.Serializable

@Serializable
data class NonIndainHotelsGetHotelLeadAvailabilityRes(
    val data: NonIndianHotelsData?,
    val errors: List<Errors?>?
)
