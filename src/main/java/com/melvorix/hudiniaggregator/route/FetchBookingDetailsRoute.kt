package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.getBookingDetails.BookingDetailsRequest
import com.melvorix.hudiniaggregator.dto.getBookingDetails.BookingDetailsResponse
import com.melvorix.hudiniaggregator.service.BookingDetailsService
import io.ktor.client.call.body
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond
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
    val service = bookingDetailsService.value
    val res = service.getBookingDetails(request)
    // The service returns a raw client response. Its body is decoded here and re-sent, so the
    // caller always gets this call's default status, not the upstream one.
    val response = res.body<BookingDetailsResponse>()
    context.respond(response)
}
