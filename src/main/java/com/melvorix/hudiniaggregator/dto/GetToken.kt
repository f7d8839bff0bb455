/*
 * Holds an access token, its expiry and its type, without the @Serializable annotation.
 */
package com.melvorix.hudiniaggregator.dto

data class GetToken(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String
)
