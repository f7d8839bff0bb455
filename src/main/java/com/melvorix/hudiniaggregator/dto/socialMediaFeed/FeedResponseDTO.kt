/*
 * Models a serializable feed reply: an optional success flag plus entries.
 */
package com.melvorix.hudiniaggregator.dto.socialMediaFeed

import kotlinx.serialization.Serializable

/**
 * Both fields and each list item may be null.
 */
@Serializable
data class FeedResponseDTO(
    val success: Boolean?,
    val data: List<ResData?>?
)
