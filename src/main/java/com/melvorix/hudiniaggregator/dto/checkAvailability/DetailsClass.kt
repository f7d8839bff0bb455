/*
 * Serializable holder for a nullable code and description pair; either may be null.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class DetailsClass(
    val code: String?,
    val description: String?
)
