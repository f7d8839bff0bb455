/*
 * Serializable wrapper holding one nullable getHotelLeadAvailability value, keyed by that property
 * name.
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val getHotelLeadAvailability: GetHotelLeadAvailability?
)
