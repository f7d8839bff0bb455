/*
 * Suspending wrapper that sends the rate filter and packages query to the service's availability
 * call and returns the raw response.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityResponse

suspend fun rateFilterAndPackagesFetch(
    service: CheckAvailabilityService,
    rateFilterAndPackageQuery: String
): CheckAvailabilityResponse {
    return service.callCheckHotelAvailability(rateFilterAndPackageQuery)
}
