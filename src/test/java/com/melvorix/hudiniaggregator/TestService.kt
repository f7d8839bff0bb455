package com.melvorix.hudiniaggregator

import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.server.testing.TestApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The real application, started once for all tests with the module and settings of
 * application.conf, against the stand-ins that stubs/start.sh starts.
 */
object TestService {
    /**
     * One application starts on first use and serves every test. State such as the Redis token
     * carries over from one test to the next.
     */
    private val application = TestApplication {}.apply { start() }

    fun get(path: String): HttpResponse = runBlocking { application.client.get(path) }

    /** Posts [json] to [path]; answers the status and the answer's JSON (null for an empty body). */
    fun post(path: String, json: String): Pair<HttpStatusCode, JsonElement?> = runBlocking {
        val response = application.client.post(path) {
            contentType(ContentType.Application.Json)
            setBody(json)
        }
        // An empty body gives null, which at and text treat as JsonNull.
        response.status to response.bodyAsText().takeIf { it.isNotEmpty() }?.let(Json::parseToJsonElement)
    }
}

/** The element at [path]: object keys and array indexes; JsonNull where a key is missing. */
fun JsonElement?.at(vararg path: Any): JsonElement = path.fold(this ?: JsonNull) { element, step ->
    when (step) {
        is Int -> (element as JsonArray)[step]
        else -> (element as JsonObject)[step] ?: JsonNull
    }
}

/**
 * A missing key or JsonNull gives null. A number answers its text, so 9000.0 gives "9000.0". An
 * object or array here throws, and so does an array index out of range in at.
 */
fun JsonElement?.text(vararg path: Any): String? = at(*path).let { if (it is JsonNull) null else it.jsonPrimitive.content }
