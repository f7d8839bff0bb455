package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.updateBooking.UpdateBookingRequest
import com.melvorix.hudiniaggregator.dto.updateBooking.UpdateBookingResponse
import com.melvorix.hudiniaggregator.service.UpdateBookingService
import io.ktor.client.call.body
import io.ktor.server.application.ApplicationCall
import io.ktor.server.plugins.CannotTransformContentToTypeException
import io.ktor.server.request.receiveNullable
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlin.reflect.typeOf
import org.slf4j.Logger

/**
 * Handles an update-booking call. The service is passed lazily, so it is only resolved when a
 * request reaches this route.
 */
suspend fun PipelineContext<Unit, ApplicationCall>.updateBookingRoute(
    log: Logger,
    updateBookingService: Lazy<UpdateBookingService>
) {
    log.info("update-booking route")
    // A missing or null body is turned into a content-transformation failure instead of passing
    // null to the service.
    val request = context.receiveNullable<UpdateBookingRequest>() ?: throw CannotTransformContentToTypeException(
        typeOf<UpdateBookingRequest>()
    )
    val res=updateBookingService.value.updateBookingDetails(request)
    // The service result is read as an HTTP client response, and its body is decoded into
    // UpdateBookingResponse before being sent back.
    var response=res.body<UpdateBookingResponse>()
    context.respond(response)
}
