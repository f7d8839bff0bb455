/*
 * Sets a Ktor request timeout from the service's configured milliseconds.
 */
package com.melvorix.hudiniaggregator.service

import io.ktor.client.plugins.HttpTimeout

internal class RequestTimeoutConfiguration(
    private val service: CheckAvailabilityService,
) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(timeout: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        // Read from service.prop on each invocation and converted to Long as HttpTimeout expects.
        timeout.requestTimeoutMillis = service.prop.requestTimeoutMillis.toLong()
    }
}
