/*
 * Suspending fetch that queries offers or promotion rates, then converts the raw availability
 * result into a hotel availability response for the request.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityInput
import com.melvorix.hudiniaggregator.dto.hotelAvailability.HotelAvailabilityResponse

suspend fun offersOrPromotionRatesFetch(
    service: CheckAvailabilityService,
    offersOrPromotionQuery: String,
    request: CheckAvailabilityInput
): HotelAvailabilityResponse {
    val offersOrPromotionRates = service.callCheckHotelAvailability(offersOrPromotionQuery)
    // This step must follow the call above, because it consumes those raw rates.
    return service.getOffersOrPromotionRates(request, offersOrPromotionRates, null)
}
