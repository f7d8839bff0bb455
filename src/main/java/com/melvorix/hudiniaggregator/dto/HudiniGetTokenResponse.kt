/*
 * Plain data class wrapping the token response's payload in a GetTokenData value.
 */
package com.melvorix.hudiniaggregator.dto

data class HudiniGetTokenResponse(
    val data: GetTokenData
)
