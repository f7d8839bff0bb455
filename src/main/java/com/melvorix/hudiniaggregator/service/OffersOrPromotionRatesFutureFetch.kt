/*
 * Runs the offers or promotion rates fetch as a coroutine in the receiver scope and hands back a
 * CompletableFuture for callers that cannot suspend.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityInput
import com.melvorix.hudiniaggregator.dto.hotelAvailability.HotelAvailabilityResponse
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future

fun CoroutineScope.offersOrPromotionRatesFuture(
    service: CheckAvailabilityService,
    offersOrPromotionQuery: String,
    request: CheckAvailabilityInput
): CompletableFuture<HotelAvailabilityResponse> = future {
    // Both service calls run in this one coroutine, one after the other.
    offersOrPromotionRatesFetch(service, offersOrPromotionQuery, request)
}
