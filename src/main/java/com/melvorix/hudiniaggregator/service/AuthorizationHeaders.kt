/*
 * Adds the stored token as an Authorization header to a Ktor request.
 */
package com.melvorix.hudiniaggregator.service

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class AuthorizationHeaders(private val token: String) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        // append adds a value alongside any Authorization entry already present.
        headers.append(HttpHeaders.Authorization, token)
    }
}
