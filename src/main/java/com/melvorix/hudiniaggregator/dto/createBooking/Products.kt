/*
 * Serializable entry linking an optional CAProduct to optional start and end dates, which are kept
 * as unparsed strings.
 */
package com.melvorix.hudiniaggregator.dto.createBooking

import kotlinx.serialization.Serializable

@Serializable
data class Products(
    val endDate: String?,
    val product: CAProduct?,
    val startDate: String?
)
