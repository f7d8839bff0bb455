package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.createBooking.CreateBookingRequest
import com.melvorix.hudiniaggregator.dto.createBooking.CreateBookingResponse
import com.melvorix.hudiniaggregator.service.CreateBookingService
import io.ktor.client.call.body
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.plugins.CannotTransformContentToTypeException
import io.ktor.server.request.receiveNullable
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlin.Lazy
import kotlin.reflect.typeOf
import org.slf4j.Logger

internal suspend inline fun PipelineContext<Unit, ApplicationCall>.handleCreateBooking(
	log: Logger,
	createBookingService: Lazy<CreateBookingService>
) {
	log.info("create-booking route")
	// An absent or null body fails here with CannotTransformContentToTypeException instead of
	// passing null into the service.
	val request = call.receiveNullable<CreateBookingRequest>() ?: throw CannotTransformContentToTypeException(typeOf<CreateBookingRequest>())
	val res = createBookingService.value.createBooking(request)
	// The service result is an HTTP client response, so its body is decoded as
	// CreateBookingResponse whatever its status.
	call.respond(res.body<CreateBookingResponse>())
}
