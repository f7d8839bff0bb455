/*
 * Reads a CheckAvailabilityInput from the body, asks the promo-code service for a rate code or
 * promo code result and sends that result back.
 */
package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityInput
import com.melvorix.hudiniaggregator.service.RateCodePromoCodeService
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlin.Lazy
import org.slf4j.Logger

suspend fun PipelineContext<Unit, ApplicationCall>.rateCodePromoCodeRoute(
    log: Logger, rateCodePromoCodeService: Lazy<RateCodePromoCodeService>
) {
    log.info("rate-promo-availability route")
    val request = call.receive<CheckAvailabilityInput>()
    val res = rateCodePromoCodeService.value.getRateCodeOrPromoCode(request)
    // The !! assertion throws NullPointerException when the service returns null, so no response
    // is sent in that case.
    call.respond(res!!)
}
