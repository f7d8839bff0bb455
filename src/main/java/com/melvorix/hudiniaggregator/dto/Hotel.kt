/*
 * Serializable record pairing a numeric hotel id with its string hudiniId.
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class Hotel(
    val id: Int, val hudiniId: String
)
