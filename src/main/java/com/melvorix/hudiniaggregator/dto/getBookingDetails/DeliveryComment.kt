package com.melvorix.hudiniaggregator.dto.getBookingDetails

/**
 * A comment to deliver with the booking's notification.
 */
data class DeliveryComment(
    val comment: String?
)
