/*
 * Serializable commission value with unit and calculation type as strings, every field nullable.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class Commission(
    val value: Double?,
    val unitType: String?,
    val calculationType: String?
)
