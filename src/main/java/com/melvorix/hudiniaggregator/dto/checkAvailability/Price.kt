package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

/**
 * A price before tax, with its tax.
 */
@Serializable
data class Price(
    val amount: Double?,
    val tax: Tax?
)
