/*
 * Wraps a single nullable price as a booking's total price.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class TotalPrice(
    val price: Price?
)
