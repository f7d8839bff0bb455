/*
 * Holds a fee amount and a breakdown list of untyped entries, both nullable.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class Fees(
    val amount: Double?,
    val breakDown: List<Any>?
)
