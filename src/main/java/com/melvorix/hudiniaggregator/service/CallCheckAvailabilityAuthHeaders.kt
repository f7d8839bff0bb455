/*
 * Appends the stored token as a value of the Constants.AUTHORIZATION header each time Ktor runs
 * this as a headers block.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.util.Constants
import io.ktor.http.HeadersBuilder

internal class CallCheckAvailabilityAuthHeaders(private val token: String) : (HeadersBuilder) -> Unit
{
    override fun invoke(headers: HeadersBuilder)
    {
        headers.append(Constants.AUTHORIZATION, token)
    }
}
