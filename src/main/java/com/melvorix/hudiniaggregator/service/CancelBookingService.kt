/*
 * Cancels one booking: cancelBooking logs the confirmation number and hands a fixed GraphQL
 * mutation and the request to callHudini with the shared client and settings.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.config.PropertiesConfiguration
import com.melvorix.hudiniaggregator.dto.CancelBookingInput
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import org.slf4j.LoggerFactory

/**
 * Only the cancellation number, or Hudini's errorCode and message, is asked back; the escaped
 * dollar leaves input a GraphQL variable.
 */
private const val CANCEL_BOOKING_MUTATION =
    "mutation CancelBooking(\$input: CancelHotelBookingInput!) { cancelHotelBooking(input: \$input) { " +
            "cancellationNumber errorCode message } }"

/** Cancels a booking with Hudini's cancelHotelBooking; an unknown booking is answered 404. */
class CancelBookingService(private val prop: PropertiesConfiguration, private val client: HttpClient) {
    private val log = LoggerFactory.getLogger(javaClass)

    suspend fun cancelBooking(request: CancelBookingInput): HttpResponse {
        log.info("cancel booking ${request.crsConfirmationNumber}")
        return callHudini(client, prop, CANCEL_BOOKING_MUTATION, request)
    }
}
