/*
 * Holds one discount as an amount, a whole-number percentage and a type, all nullable.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class Discounts(
    val adjustmentAmount: Double?,
    val adjustmentPercentage: Int?,
    val type: String?
)
