/*
 * Suspending wrapper that sends the member deals query to the service's availability call and
 * returns the raw response.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityResponse

suspend fun memberDealsFetch(
    service: CheckAvailabilityService,
    memberDealsQuery: String
): CheckAvailabilityResponse {
    return service.callCheckHotelAvailability(memberDealsQuery)
}
