/*
 * Holds one nullable key and value pair, serializable through kotlinx.serialization.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class RateCodeMapping(
    val key: String?,
    val value: String?
)
