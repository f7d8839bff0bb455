/*
 * Handles a change-dates availability request in the Ktor pipeline: it logs the route, reads the
 * body as a ChangeDatesCheckAvailabilityRequest, passes it to the rate-code service and sends that
 * service's result back.
 */
package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.checkAvailability.ChangeDatesCheckAvailabilityRequest
import com.melvorix.hudiniaggregator.service.RateCodeCheckAvailabilityService
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlin.Lazy
import org.slf4j.Logger

suspend fun PipelineContext<Unit, ApplicationCall>.changeDatesAvailabilityRoute(
    log: Logger,
    rateCodeCheckAvailabilityService: Lazy<RateCodeCheckAvailabilityService>
) {
    log.info("change-dates-availability route")
    val request = call.receive<ChangeDatesCheckAvailabilityRequest>()
    // Reading value on the Lazy builds the service on the first request that reaches this line,
    // not when the route is set up.
    val response = rateCodeCheckAvailabilityService.value.checkRateCodeAvailability(request)
    call.respond(response)
}
