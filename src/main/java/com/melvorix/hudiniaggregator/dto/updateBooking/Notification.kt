/*
 * Pairs a plain booking comment with a nested DeliveryComments object.
 */
package com.melvorix.hudiniaggregator.dto.updateBooking

data class Notification(
    val bookingComment: String,
    val deliveryComments: DeliveryComments
)
