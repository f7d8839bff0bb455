package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

/**
 * The error Hudini answers for a booking it does not know.
 */
@Serializable
data class Error(
    val code: String?,
    val message: String?
)
