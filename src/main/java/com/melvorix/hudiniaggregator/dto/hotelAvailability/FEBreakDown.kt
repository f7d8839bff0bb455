/*
 * One breakdown line with amount, code and three nullable Boolean flags.
 */
package com.melvorix.hudiniaggregator.dto.hotelAvailability

data class FEBreakDown(
    val amount: Double?,
    val code: String?,
    val isInclusive: Boolean?,
    val isPayAtProperty: Boolean?,
    val isPerStay: Boolean?
)
