/*
 * Wraps a non-null payload with the request path, time and HTTP status.
 */
package com.melvorix.hudiniaggregator.util

import io.ktor.http.HttpStatusCode
import java.util.Date

internal data class APIResponse<out T: Any> (
    val path: String,
    val timestamp: Date,
    val statusCode: HttpStatusCode,
    val data: T,
)
