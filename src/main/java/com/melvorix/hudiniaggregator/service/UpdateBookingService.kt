/*
 * Sends the whole UpdateBookingRequest as the input variable of Hudini's updateHotelBooking, with
 * the cached token, and hands back the raw response undecoded, so Hudini's status and body reach
 * the caller unchanged.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.config.PropertiesConfiguration
import com.melvorix.hudiniaggregator.dto.updateBooking.UpdateBookingRequest
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import org.slf4j.LoggerFactory

/**
 * The selection asks back only the confirmation number, status, error code and message.
 */
private const val UPDATE_BOOKING_MUTATION =
    "mutation UpdateBooking(\$input: UpdateHotelBookingInput!) { updateHotelBooking(input: \$input) { " +
            "crsConfirmationNumber status errorCode message } }"

/** Changes a booking's guest details and notification with Hudini's updateHotelBooking. */
class UpdateBookingService(private val prop: PropertiesConfiguration, private val client: HttpClient) {
    private val log = LoggerFactory.getLogger(javaClass)

    suspend fun updateBookingDetails(request: UpdateBookingRequest): HttpResponse {
        log.info("update booking ${request.crsConfirmationNumber}")
        return callHudini(client, prop, UPDATE_BOOKING_MUTATION, request)
    }
}
