/*
 * Checks the root path's liveness text and that the Hudini token lives in Redis. After an
 * availability call the token reads Bearer followed by 32 hex digits, and a second call leaves it
 * as it was.
 */
package com.melvorix.hudiniaggregator

import com.melvorix.hudiniaggregator.config.RedisConfig
import com.melvorix.hudiniaggregator.util.Constants
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking

class ServiceTest {
    @Test
    fun `the root path answers the liveness text`() {
        val response = TestService.get("/")
        assertEquals(HttpStatusCode.OK, response.status)
        assertEquals("Hudini Service......", runBlocking { response.bodyAsText() })
    }

    @Test
    fun `the Hudini token is kept in Redis and used again`() {
        val request = """{"hotelId":"SEADXB","startDate":"2027-03-01","endDate":"2027-03-02","adults":1}"""
        assertEquals(HttpStatusCode.OK, TestService.post("/v1/hotel-availability", request).first)
        val token = RedisConfig.getKey(Constants.HUDINITOKEN)
        // The token itself is the failure message.
        assertTrue(token!!.matches(Regex("Bearer [0-9a-f]{32}")), token)
        assertEquals(HttpStatusCode.OK, TestService.post("/v1/hotel-availability", request).first)
        // Unchanged, since hudiniToken returns the Redis value whenever one is held.
        assertEquals(token, RedisConfig.getKey(Constants.HUDINITOKEN))
    }
}
