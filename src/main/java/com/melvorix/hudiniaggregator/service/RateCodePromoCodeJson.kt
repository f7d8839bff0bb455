/*
 * Configures a JSON builder to ignore unknown keys instead of failing decoding.
 */
package com.melvorix.hudiniaggregator.service

import kotlinx.serialization.json.JsonBuilder

internal object RateCodePromoCodeJson : (JsonBuilder) -> Unit
{
    override fun invoke(json: JsonBuilder)
    {
        json.ignoreUnknownKeys = true
    }
}
