/*
 * Serializable record of four optional text fields about an availability failure; any of them may
 * be null.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class LeastRestrictiveFailure(
    val additionalInformation: String?,
    val productStatus: String?,
    val date: String?,
    val level: String?,
)
