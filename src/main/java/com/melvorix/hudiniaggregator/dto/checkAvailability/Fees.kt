/*
 * Has the same fields as Fee; both fields and the list entries may be null.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class Fees (
    val amount: Double?,
    val breakDown: List<BreakDown?>?
)
