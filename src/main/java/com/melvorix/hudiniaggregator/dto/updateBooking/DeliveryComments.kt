/*
 * Wraps one delivery comment string in its own object for nesting.
 */
package com.melvorix.hudiniaggregator.dto.updateBooking

data class DeliveryComments(
    val comment: String
)
