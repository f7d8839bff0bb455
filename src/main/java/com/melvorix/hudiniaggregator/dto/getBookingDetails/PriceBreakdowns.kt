package com.melvorix.hudiniaggregator.dto.getBookingDetails

/**
 * The price of one product for its dates.
 */
data class PriceBreakdowns(
    val startDate: String?,
    val endDate: String?,
    val price: Price?
)
