/*
 * Defines a kotlinx-serializable value holding one tax amount as a Double.
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class Tax(
    val amount: Double
)
