package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.updateBooking.UpdateBookingRequest
import com.melvorix.hudiniaggregator.dto.updateBooking.UpdateBookingResponse
import com.melvorix.hudiniaggregator.service.UpdateBookingService
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.plugins.CannotTransformContentToTypeException
import io.ktor.server.request.receiveNullable
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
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
    // The service result is read as an HTTP client response: an answer other than OK is passed on
    // with its status, else its body is decoded into UpdateBookingResponse before being sent back.
    if (res.status != HttpStatusCode.OK) return context.respondText(res.bodyAsText(), res.contentType(), res.status)
    context.respond(res.body<UpdateBookingResponse>())
}
