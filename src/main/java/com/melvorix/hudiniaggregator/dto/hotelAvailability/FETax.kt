/*
 * Pairs a tax amount with its breakdown lines, both of them nullable.
 */
package com.melvorix.hudiniaggregator.dto.hotelAvailability

data class FETax(
    val amount: Double?,
    val breakDown: List<FEBreakDown>?
)
