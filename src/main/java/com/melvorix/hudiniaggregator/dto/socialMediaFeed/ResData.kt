package com.melvorix.hudiniaggregator.dto.socialMediaFeed

import kotlinx.serialization.Serializable

/**
 * An entry of a social media feed; no job reads one.
 */
@Serializable
class ResData
