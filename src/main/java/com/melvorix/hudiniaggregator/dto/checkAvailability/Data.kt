/*
 * Serializable wrapper holding a getHotelAvailability result, which may be null.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val getHotelAvailability: GetHotelAvailability?
)
