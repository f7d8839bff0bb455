package com.melvorix.hudiniaggregator.dto.getBookingDetails

/**
 * The price of one night, averaged over the stay.
 */
data class AveragePrice(
    val price: Price?
)
