package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

/**
 * Hudini's availability answer: the products it can sell, or the failure and error it gives.
 */
@Serializable
data class GetHotelAvailability(
    val products: List<Product?>?,
    val leastRestrictiveFailure: LeastRestrictiveFailure?,
    val errorCode: String?,
    val message: String?
)
