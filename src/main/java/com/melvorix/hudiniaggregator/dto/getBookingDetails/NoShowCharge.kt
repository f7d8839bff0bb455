/*
 * Wraps a single nullable Double amount, with no tax or currency field alongside it.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class NoShowCharge(
    val amount: Double?
)
