/*
 * Decodes the call body as an SEBRequest, passes it to the SEB service's employee update and
 * responds with that call's result, unchanged.
 */
package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.SEBRequest
import com.melvorix.hudiniaggregator.service.SEBService
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import org.slf4j.Logger

suspend fun PipelineContext<Unit, ApplicationCall>.sebUpdateEmployeeRoute(
    log: Logger,
    sebService: Lazy<SEBService>
){
    log.info("seb-bookings route")

    val request = context.receive<SEBRequest>()
    // Reading value builds the service on its first use only.
    context.respond(sebService.value.updateEmployeeDetails(request))
}
