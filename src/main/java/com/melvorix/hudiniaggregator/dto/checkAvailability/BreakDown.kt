package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

/**
 * One part of a tax or fee.
 */
@Serializable
data class BreakDown(
    val amount: Double?,
    val code: String?,
    val isInclusive: Boolean?,
    val isPayAtProperty: Boolean?,
    val isPerStay: Boolean?
)
