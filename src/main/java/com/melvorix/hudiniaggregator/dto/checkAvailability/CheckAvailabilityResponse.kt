/*
 * Serializable holder of nullable Data plus a list whose Errors entries may each be null.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class CheckAvailabilityResponse(
    val data: Data?,
    val errors: List<Errors?>
)
