/*
 * Runs the member deals fetch as a coroutine in the receiver scope and returns a CompletableFuture
 * for it.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityResponse
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future

fun CoroutineScope.memberDealsFuture(
    service: CheckAvailabilityService,
    memberDealsQuery: String
): CompletableFuture<CheckAvailabilityResponse> = future {
    // An exception thrown here completes the future exceptionally.
    memberDealsFetch(service, memberDealsQuery)
}
