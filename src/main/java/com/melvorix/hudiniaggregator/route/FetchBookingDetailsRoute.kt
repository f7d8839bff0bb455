package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.getBookingDetails.BookingDetailsRequest
import com.melvorix.hudiniaggregator.dto.getBookingDetails.BookingDetailsResponse
import com.melvorix.hudiniaggregator.service.BookingDetailsService
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.util.pipeline.PipelineContext
import org.slf4j.Logger

suspend fun PipelineContext<Unit, ApplicationCall>.fetchBookingDetailsRoute(
    log: Logger,
    bookingDetailsService: Lazy<BookingDetailsService>
){
    log.info("fetch-booking-details route")

    val request = context.receive<BookingDetailsRequest>()
    // Resolved only after the request body has been received, so a body that fails to parse never
    // builds the service.
    val res = bookingDetailsService.value.getBookingDetails(request)
    // The service returns a raw client response. An answer other than OK is passed on with its
    // status; else its body is decoded here and re-sent.
    if (res.status != HttpStatusCode.OK) return context.respondText(res.bodyAsText(), res.contentType(), res.status)
    context.respond(res.body<BookingDetailsResponse>())
}
