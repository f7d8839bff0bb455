package com.melvorix.hudiniaggregator.dto.hotelAvailability

/**
 * Hudini's price as the front end gets it: the amount with its tax.
 */
data class FEPrice(
    val amount: Double?,
    val tax: FETax?
)
