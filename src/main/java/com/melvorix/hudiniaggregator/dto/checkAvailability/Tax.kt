/*
 * Serializable tax total with an optional breakdown list whose entries may be null.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class Tax(
    val amount: Double?,
    val breakDown: List<BreakDown?>?
)
