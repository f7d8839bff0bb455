/*
 * Reads a GetHotelLeadAvailabilityCalenderReq from the request body, passes it to the destination
 * availability service and sends back the service's result, logging once when the route is
 * entered.
 */
package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.GetHotelLeadAvailabilityCalenderReq
import com.melvorix.hudiniaggregator.service.DestinationAvailabilityService
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlin.Lazy
import org.slf4j.Logger

suspend fun PipelineContext<Unit, ApplicationCall>.destinationAvailabilityRoute(
    log: Logger,
    destinationAvailabilityService: Lazy<DestinationAvailabilityService>
) {
    log.info("destination-availability route")
    val request = call.receive<GetHotelLeadAvailabilityCalenderReq>()
    // The service is held in a Lazy, so it is built on the first call that reaches this line.
    val res = destinationAvailabilityService.value.checkDestinationAvailability(request)
    call.respond(res)
}
