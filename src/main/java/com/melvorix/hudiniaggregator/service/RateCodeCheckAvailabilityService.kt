/*
 * Checks each booked room on the new dates by asking Hudini's hotel availability for that room
 * alone, with its occupancy, rate code and room code. It keeps the product whose room and rate
 * codes both match. Rooms are checked at once in one coroutine scope and come back in request
 * order; one failed query fails the whole answer.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.checkAvailability.ChangeDatesCheckAvailabilityRequest
import com.melvorix.hudiniaggregator.dto.checkAvailability.ChangeDatesCheckAvailabilityResponse
import com.melvorix.hudiniaggregator.dto.checkAvailability.ChangeDatesRoomAvailability
import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityInput
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.slf4j.LoggerFactory

/**
 * Whether each room of a booking can still be had, at its rate, on the booking's new dates. Hudini
 * is asked through [checkAvailabilityService], one query per room.
 */
class RateCodeCheckAvailabilityService(private val checkAvailabilityService: CheckAvailabilityService) {
    private val log = LoggerFactory.getLogger(javaClass)

    suspend fun checkRateCodeAvailability(request: ChangeDatesCheckAvailabilityRequest): ChangeDatesCheckAvailabilityResponse =
        coroutineScope {
            log.info("change dates of ${request.hotelId} to ${request.startDate} - ${request.endDate}")
            // Null rooms give a response with an empty room list.
            val rooms = request.rooms.orEmpty().map { room ->
                async {
                    val input = CheckAvailabilityInput(
                        request.hotelId, request.startDate, request.endDate, room.adults, room.children, 1,
                        room.rateCode, null, null
                    )
                    val query = hotelAvailabilityQuery(input, "rateCode" to room.rateCode, "roomCode" to room.roomCode)
                    val availability = checkAvailabilityService.callCheckHotelAvailability(query).data?.getHotelAvailability
                    // Null products are dropped; a product with the right room but another rate,
                    // or the reverse, does not count.
                    val product = availability?.products.orEmpty().filterNotNull()
                        .find { it.roomCode == room.roomCode && it.rateCode == room.rateCode }
                    // With no match the price is null and Hudini's least restrictive failure
                    // explains why; with a match that failure is left out.
                    ChangeDatesRoomAvailability(
                        room.roomCode, room.rateCode, product != null, product?.price,
                        availability?.leastRestrictiveFailure.takeIf { product == null }
                    )
                }
            }.awaitAll()
            ChangeDatesCheckAvailabilityResponse(request.hotelId, request.startDate, request.endDate, rooms)
        }
}
