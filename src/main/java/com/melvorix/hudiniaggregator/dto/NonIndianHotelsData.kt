/*
 * Serializable wrapper holding one nullable hotel lead availability result.
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class NonIndianHotelsData(
    val getHotelLeadAvailability: NonIndianHotelsGetHotelLeadAvailability?
)
