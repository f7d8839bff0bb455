/*
 * Serializable record of one day's availability, holding inventory count, date text and price,
 * each of which may be null.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class Daily(
    val availableInventory: Int?,
    val date: String?,
    val price: Price?
)
