/*
 * Handles a create-booking call: it reads a CreateBookingRequest from the body, passes it to the
 * lazily created CreateBookingService, and relays the client response it returns. A single status
 * check splits the reply into a decoded success body or the upstream text as received.
 */
package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.createBooking.CreateBookingRequest
import com.melvorix.hudiniaggregator.dto.createBooking.CreateBookingResponse
import com.melvorix.hudiniaggregator.service.CreateBookingService
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.plugins.CannotTransformContentToTypeException
import io.ktor.server.request.receiveNullable
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.util.pipeline.PipelineContext
import kotlin.Lazy
import kotlin.reflect.typeOf
import org.slf4j.Logger

internal suspend inline fun PipelineContext<Unit, ApplicationCall>.handleCreateBooking(
	log: Logger,
	createBookingService: Lazy<CreateBookingService>
) {
	log.info("create-booking route")
	// A null body throws CannotTransformContentToTypeException, the same exception type used for a
	// body that cannot be decoded.
	val request = call.receiveNullable<CreateBookingRequest>() ?: throw CannotTransformContentToTypeException(typeOf<CreateBookingRequest>())
	// The service is built on the first access to value, and later calls reuse it.
	val res = createBookingService.value.createBooking(request)
	// The service result is an HTTP client response: an answer other than OK is passed on with its
	// status, else its body is decoded as CreateBookingResponse.
	if (res.status != HttpStatusCode.OK) return call.respondText(res.bodyAsText(), res.contentType(), res.status)
	call.respond(res.body<CreateBookingResponse>())
}
