package com.melvorix.hudiniaggregator.dto.getBookingDetails

/**
 * A price before tax, with its tax, fees, discounts and the total to pay.
 */
data class Price(
    val amount: Double?,
    val tax: Tax?,
    val fees: Fees?,
    val discounts: List<Discounts>?,
    val totalAmount: Double?
)
