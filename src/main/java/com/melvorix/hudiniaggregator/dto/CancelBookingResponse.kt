/*
 * A serializable wrapper whose nullable property is read from the JSON key "data".
 */
package com.melvorix.hudiniaggregator.dto

import kotlinx.serialization.Serializable

@Serializable
data class CancelBookingResponse(val data: CancelBookingResponseData?)
