/*
 * Serializable amount with a text tax flag and a whole-number value; both fields lack defaults, so
 * both are required.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class NoShowFeeAmount(
    val taxInclusive: String,
    val value: Int
)
