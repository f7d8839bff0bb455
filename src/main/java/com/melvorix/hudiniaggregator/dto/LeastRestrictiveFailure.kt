/*
 * Serializable record of a failure's level, cause and override flag; every field may be null.
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class LeastRestrictiveFailure(
    val level: String?,
    val cause: String?,
    val overrideAllowed: Boolean?
)
