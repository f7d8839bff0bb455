package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

/**
 * One date of an INR hotel's lead availability: its lowest price and tax, or the failure when
 * nothing can be sold that date.
 */
@Serializable
data class LeadAvailability(
    val date: String?,
    val price: Double?,
    val tax: Tax?,
    val leastRestrictiveFailure: LeastRestrictiveFailure?
)
