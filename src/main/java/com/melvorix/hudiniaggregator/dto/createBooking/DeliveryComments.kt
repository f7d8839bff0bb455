/*
 * Serializable wrapper around one nullable delivery comment string.
 */
package com.melvorix.hudiniaggregator.dto.createBooking

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryComments(
    val comment: String?
)
