/*
 * Serializable holder pairing an optional booking comment with optional delivery comments; either
 * field may be null.
 */
package com.melvorix.hudiniaggregator.dto.createBooking

import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    val bookingComment: String?,
    val deliveryComments: DeliveryComments?
)
