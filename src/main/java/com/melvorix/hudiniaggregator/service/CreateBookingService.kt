/*
 * Makes one booking: createBooking logs the hotel id and hands a fixed GraphQL mutation and the
 * request to callHudini with the shared client and settings.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.config.PropertiesConfiguration
import com.melvorix.hudiniaggregator.dto.createBooking.CreateBookingRequest
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import org.slf4j.LoggerFactory

/**
 * Only the confirmation and itinerary numbers of each reservation come back, with Hudini's
 * errorCode and message.
 */
private const val CREATE_BOOKING_MUTATION =
    "mutation CreateBooking(\$input: CreateHotelBookingInput!) { createHotelBooking(input: \$input) { " +
            "reservations { crsConfirmationNumber itineraryNumber } errorCode message } }"

/** Makes a booking with Hudini's createHotelBooking and answers Hudini's response. */
class CreateBookingService(private val prop: PropertiesConfiguration, private val client: HttpClient) {
    private val log = LoggerFactory.getLogger(javaClass)

    suspend fun createBooking(request: CreateBookingRequest): HttpResponse {
        log.info("create booking at ${request.hotelId}")
        return callHudini(client, prop, CREATE_BOOKING_MUTATION, request)
    }
}
