package com.melvorix.hudiniaggregator.dto.checkAvailability

/**
 * A rate of a room type that a rate or promo code can be booked in, with the stay's price.
 */
data class RateCodePromoCodeRooms(
    val rateCode: String?,
    val price: Price?
)
