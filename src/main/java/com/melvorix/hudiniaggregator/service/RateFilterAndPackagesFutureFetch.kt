/*
 * Starts the rate filter and packages fetch as a coroutine in the receiver scope and returns it as
 * a CompletableFuture.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityResponse
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future

fun CoroutineScope.rateFilterAndPackagesFuture(
    service: CheckAvailabilityService,
    rateFilterAndPackageQuery: String
): CompletableFuture<CheckAvailabilityResponse> = future {
    // A failure here surfaces as exceptional completion of the future.
    rateFilterAndPackagesFetch(service, rateFilterAndPackageQuery)
}
