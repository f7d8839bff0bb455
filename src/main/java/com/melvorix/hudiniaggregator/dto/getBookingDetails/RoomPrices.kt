/*
 * Groups a booking's average, total and breakdown prices, each of them nullable.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class RoomPrices(
    val averagePrice: AveragePrice?,
    val totalPrice: TotalPrice?,
    val priceBreakdowns:List<PriceBreakdowns>?
)
