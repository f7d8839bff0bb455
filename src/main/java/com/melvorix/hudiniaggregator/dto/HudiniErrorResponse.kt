/*
 * Serializable response wrapper carrying one Error value that may be null.
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class HudiniErrorResponse(
    val error: Error?
)
