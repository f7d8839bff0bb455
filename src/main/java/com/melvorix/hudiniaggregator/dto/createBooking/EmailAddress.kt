/*
 * Serializable email entry pairing a nullable type with a nullable value.
 */
package com.melvorix.hudiniaggregator.dto.createBooking

import kotlinx.serialization.Serializable

@Serializable
data class EmailAddress(
    val type: String?,
    val value: String?
)
