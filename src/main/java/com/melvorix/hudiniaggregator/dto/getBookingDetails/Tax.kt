/*
 * Pairs a tax amount with breakdown items taken from the availability DTOs.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

import com.melvorix.hudiniaggregator.dto.checkAvailability.BreakDown

data class Tax(
    val amount: Double?,
    val breakDown: List<BreakDown>?
)
