/*
 * Reads the request body as a GetHotelLeadAvailabilityCalenderReq, passes it to the lazily created
 * availability service, and sends the service's result back unchanged.
 */
package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.GetHotelLeadAvailabilityCalenderReq
import com.melvorix.hudiniaggregator.service.GetHotelLeadAvailabilityCalenderService
import io.ktor.server.application.ApplicationCall
import io.ktor.server.plugins.CannotTransformContentToTypeException
import io.ktor.server.request.receiveNullable
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlin.reflect.typeOf
import org.slf4j.Logger

suspend fun PipelineContext<Unit, ApplicationCall>.calendarViewRoute(
    log: Logger,
    getHotelLeadAvailabilityCalenderService: Lazy<GetHotelLeadAvailabilityCalenderService>
) {
    log.info("calendar-view route")
    // A null body is turned into CannotTransformContentToTypeException, so the service never
    // receives a null request.
    val request = context.receiveNullable<GetHotelLeadAvailabilityCalenderReq>() ?: throw CannotTransformContentToTypeException(
        typeOf<GetHotelLeadAvailabilityCalenderReq>()
    )
    // Reading value builds the service on first use only; later calls reuse the same instance.
    val res=getHotelLeadAvailabilityCalenderService.value.getHotelLeadAvailabilityCalender(request)
    context.respond(res)
}
