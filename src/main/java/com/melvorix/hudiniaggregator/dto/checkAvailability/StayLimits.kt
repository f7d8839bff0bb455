/*
 * Serializable holder for three optional stay-length limits, each nullable when absent.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class StayLimits(
    val maxStayThru: Int?,
    val maximumStay: Int?,
    val minimumStay: Int?
)
