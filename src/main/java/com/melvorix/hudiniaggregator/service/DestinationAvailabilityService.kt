/*
 * For every hotel in the request, asks its lead availability through the calendar service, all
 * calls running at once in one coroutine scope. Each answer is read in the non-INR shape whatever
 * the currency and reduced to its lowest date price. Results keep the request's hotel order.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.DestinationHotelAvailability
import com.melvorix.hudiniaggregator.dto.GetHotelLeadAvailabilityCalenderReq
import com.melvorix.hudiniaggregator.dto.NonIndainHotelsGetHotelLeadAvailabilityRes
import io.ktor.client.call.body
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.slf4j.LoggerFactory

/**
 * Destination availability: for each hotel of the destination, asked together, whether it has
 * anything to sell in the range and its lowest price.
 */
class DestinationAvailabilityService(private val calenderService: GetHotelLeadAvailabilityCalenderService) {
    private val log = LoggerFactory.getLogger(javaClass)

    suspend fun checkDestinationAvailability(request: GetHotelLeadAvailabilityCalenderReq): List<DestinationHotelAvailability> =
        coroutineScope {
            log.info("destination availability of ${request.hotels?.size} hotels")
            // Null hotels give an empty list and no calls; one failed call cancels the rest and
            // fails the whole answer.
            request.hotels.orEmpty().map { hotel ->
                async {
                    val answer = calenderService.callLeadAvailability(request, hotel.hudiniId)
                        .body<NonIndainHotelsGetHotelLeadAvailabilityRes>()
                    // Prices 9000, null and 8500 give 8500; no priced date gives null, so the
                    // hotel is marked unavailable.
                    val lowestPrice = answer.data?.getHotelLeadAvailability?.leadAvailability.orEmpty()
                        .mapNotNull { it.price }.minOrNull()
                    DestinationHotelAvailability(hotel.id, hotel.hudiniId, lowestPrice != null, lowestPrice)
                }
            }.awaitAll()
        }
}
