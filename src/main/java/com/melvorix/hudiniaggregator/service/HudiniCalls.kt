package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.config.PropertiesConfiguration
import com.melvorix.hudiniaggregator.config.RedisConfig
import com.melvorix.hudiniaggregator.dto.HudiniGetTokenResponse
import com.melvorix.hudiniaggregator.util.Constants
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse

private const val GET_TOKEN_MUTATION =
    "mutation GetToken(\$username: String!, \$password: String!) { auth { getToken(username: \$username, " +
            "password: \$password) { accessToken expiresIn tokenType } } }"

/**
 * The Authorization value for Hudini calls ("Bearer" and the access token), kept in Redis under
 * HUDINITOKEN; a new token is asked of Hudini's auth { getToken } only when Redis holds none.
 */
internal suspend fun hudiniToken(client: HttpClient, prop: PropertiesConfiguration): String {
    // A stored value is answered as it is, with the Bearer prefix already on it. Nothing here
    // checks its age.
    RedisConfig.getKey(Constants.HUDINITOKEN)?.let { return it }
    val response = client.post(prop.hudiniUrl) {
        setBody(
            mapOf(
                "query" to GET_TOKEN_MUTATION,
                "variables" to mapOf("username" to prop.hudiniUsername, "password" to prop.hudiniPassword)
            )
        )
    }.body<HudiniGetTokenResponse>()
    // The prefix is stored with the token, so callers put the value straight into the
    // Authorization header, as "Bearer " and 32 hex digits.
    val token = "${Constants.BEARER} ${response.data.auth.getToken.accessToken}"
    RedisConfig.setKey(Constants.HUDINITOKEN, token)
    return token
}

/**
 * Sends a Hudini operation whose variable `input` is [input], with the Hudini token, and answers
 * Hudini's response as it is.
 */
internal suspend fun callHudini(client: HttpClient, prop: PropertiesConfiguration, query: String, input: Any?): HttpResponse {
    // Every call reads Redis first. Only the first call after Redis is emptied pays an extra
    // getToken round trip.
    val token = hudiniToken(client, prop)
    return client.post(prop.hudiniUrl) {
        headers(AuthorizationHeaders(token))
        // Every operation sent here must declare an $input variable, because that is the only
        // variable it gets.
        setBody(mapOf("query" to query, "variables" to mapOf("input" to input)))
    }
}
