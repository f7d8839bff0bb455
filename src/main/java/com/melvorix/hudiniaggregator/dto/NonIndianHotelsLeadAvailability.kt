package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

/**
 * One date of a non-INR hotel's lead availability: its lowest price, or the failure when nothing
 * can be sold that date.
 */
@Serializable
data class NonIndianHotelsLeadAvailability(
    val date: String?,
    val price: Double?,
    val leastRestrictiveFailure: LeastRestrictiveFailure?
)
