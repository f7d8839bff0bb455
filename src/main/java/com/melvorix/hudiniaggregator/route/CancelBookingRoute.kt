/*
 * Handles a cancel-booking call: it reads a CancelBookingInput from the request body, passes it to
 * the lazily created CancelBookingService, and maps the HTTP client response that comes back onto
 * this server call. The numeric status picks the branch, so a 200 and a 404 are each decoded into
 * their own DTO before being sent.
 */
package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.CancelBookingInput
import com.melvorix.hudiniaggregator.dto.CancelBookingResponse
import com.melvorix.hudiniaggregator.dto.HudiniErrorResponse
import com.melvorix.hudiniaggregator.service.CancelBookingService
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

internal suspend inline fun PipelineContext<Unit, ApplicationCall>.handleCancelBooking(log: Logger, cancelBookingService: Lazy<CancelBookingService>
) {
	log.info("cancel-booking route")
	// A null body throws CannotTransformContentToTypeException, so a missing body is reported with
	// the same exception type as one that cannot be decoded.
	val request = call.receiveNullable<CancelBookingInput>() ?: throw CannotTransformContentToTypeException(typeOf<CancelBookingInput>())
	// Reading value builds the service on first use only; later calls reuse that instance.
	val res = cancelBookingService.value.cancelBooking(request)
	when(res.status.value) {
		HttpStatusCode.OK.value -> call.respond(res.body<CancelBookingResponse>())
		// The 404 body is decoded as HudiniErrorResponse and re-sent with respond, which is not
		// given res.status.
		HttpStatusCode.NotFound.value -> call.respond(res.body<HudiniErrorResponse>())
		// any other status: Hudini's status and body are passed on as they are
		else -> call.respondText(res.bodyAsText(), res.contentType(), res.status)
	}
}
