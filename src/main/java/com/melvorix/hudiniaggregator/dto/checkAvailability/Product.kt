package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

/**
 * One room and rate that Hudini can sell for the stay, with the stay's price.
 */
@Serializable
data class Product(
    val roomCode: String?,
    val rateCode: String?,
    val isPackage: Boolean?,
    val price: Price?
)
