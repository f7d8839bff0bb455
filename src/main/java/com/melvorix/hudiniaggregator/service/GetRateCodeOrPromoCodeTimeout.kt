/*
 * Sets the request timeout from the service's requestTimeoutMillis, widened to Long; the property
 * is read again each time the block runs.
 */
package com.melvorix.hudiniaggregator.service

import io.ktor.client.plugins.HttpTimeout

internal class GetRateCodeOrPromoCodeTimeout(private val service: RateCodePromoCodeService) :
    (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit
{
    override fun invoke(timeout: HttpTimeout.HttpTimeoutCapabilityConfiguration)
    {
        timeout.requestTimeoutMillis = service.prop.requestTimeoutMillis.toLong()
    }
}
