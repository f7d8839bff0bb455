/*
 * Registers the service's HTTP endpoints on a Ktor Application and ties each one to a service
 * object resolved from Koin. A GET on the root returns a fixed text, and every other endpoint is a
 * POST under the /v1 prefix. The hotel-availability handler is written inline: it reads the body
 * as CheckAvailabilityInput, passes it to the availability service and responds with the result.
 * The other routes hand the shared logger and a lazily wrapped service to separate handler
 * functions.
 */
package com.melvorix.hudiniaggregator.route

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityInput
import com.melvorix.hudiniaggregator.service.BookingDetailsService
import com.melvorix.hudiniaggregator.service.CancelBookingService
import com.melvorix.hudiniaggregator.service.CheckAvailabilityService
import com.melvorix.hudiniaggregator.service.CreateBookingService
import com.melvorix.hudiniaggregator.service.DestinationAvailabilityService
import com.melvorix.hudiniaggregator.service.GetHotelLeadAvailabilityCalenderService
import com.melvorix.hudiniaggregator.service.RateCodeCheckAvailabilityService
import com.melvorix.hudiniaggregator.service.RateCodePromoCodeService
import com.melvorix.hudiniaggregator.service.SEBService
import com.melvorix.hudiniaggregator.service.UpdateBookingService
import io.ktor.server.application.Application
import io.ktor.server.application.call
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import org.koin.java.KoinJavaComponent.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

fun Application.hudiniRoute() {
    // Here `this` is the Application, so the logger is named after the Application's class rather
    // than after this routing function.
    val log: Logger = LoggerFactory.getLogger(this::class.java)
    // Koin's inject delegate defers the lookup until first access, so a service missing from the
    // Koin modules fails only when a request first reaches it, not when this function runs.
    val sebService by inject<SEBService>(SEBService::class.java)
    val checkAvailabilityService by inject<CheckAvailabilityService>(CheckAvailabilityService::class.java)
    val rateCodePromoCodeService by inject<RateCodePromoCodeService>(RateCodePromoCodeService::class.java)
    val bookingDetailsService by inject<BookingDetailsService>(BookingDetailsService::class.java)
    val createBookingService by inject<CreateBookingService>(CreateBookingService::class.java)
    val cancelBookingService by inject<CancelBookingService>(CancelBookingService::class.java)
    val updateBookingService by inject<UpdateBookingService>(UpdateBookingService::class.java)
    val rateCodeCheckAvailabilityService by inject<RateCodeCheckAvailabilityService>(
        RateCodeCheckAvailabilityService::class.java
    )
    val getHotelLeadAvailabilityCalenderService by inject<GetHotelLeadAvailabilityCalenderService>(
        GetHotelLeadAvailabilityCalenderService::class.java
    )
    val destinationAvailabilityService by inject<DestinationAvailabilityService>(DestinationAvailabilityService::class.java)

    // The handler blocks run once per request and capture the delegated properties above, so each
    // service is resolved once and then reused across calls.
    routing {
        get("/") {
            call.respond("Hudini Service......")
        }
        route("/v1") {
            post("/hotel-availability") {
                log.info("hotel-availability route")
                // receive throws if the body cannot be converted to CheckAvailabilityInput, so the
                // service is never called with a malformed request.
                val request = call.receive<CheckAvailabilityInput>()
                val res = checkAvailabilityService.checkHotelAvailability(request)
                call.respond(res)
            }
            // Each request builds a new Lazy that only reads the delegated property, so the
            // service instance is still the one cached by the inject delegate.
            post("/fetch-booking-details") { fetchBookingDetailsRoute(log, lazy { bookingDetailsService }) }
            post("/create-booking") { handleCreateBooking(log, lazy { createBookingService }) }
            post("/cancel-booking") { handleCancelBooking(log, lazy { cancelBookingService }) }
            post("/update-booking") { updateBookingRoute(log, lazy { updateBookingService }) }
            post("/calendar-view") { calendarViewRoute(log, lazy { getHotelLeadAvailabilityCalenderService }) }
            post("/rate-promo-availability") { rateCodePromoCodeRoute(log, lazy { rateCodePromoCodeService }) }
            post("/destination-availability") { destinationAvailabilityRoute(log, lazy { destinationAvailabilityService }) }
            post("/change-dates-availability") {
                changeDatesAvailabilityRoute(log, lazy { rateCodeCheckAvailabilityService })
            }
            post("/seb-bookings") { sebUpdateEmployeeRoute(log, lazy { sebService }) }
        }
    }
}
