/*
 * Serializable currency code; without a default, default Json settings require the key, though its
 * value may be null.
 */
package com.melvorix.hudiniaggregator.dto.createBooking

import kotlinx.serialization.Serializable

@Serializable
data class Currency(
    val code: String?
)
