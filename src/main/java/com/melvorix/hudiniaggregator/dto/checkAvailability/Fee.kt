/*
 * Serializable fee with a nullable amount and a nullable list of possibly null BreakDown entries.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class Fee (
    val amount:Double?,
    val breakDown: List<BreakDown?>?
)
