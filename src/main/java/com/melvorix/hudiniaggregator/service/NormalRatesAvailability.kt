/*
 * Runs getStandardMemberPackageAndMemberDealRates for the request as a CompletableFuture launched
 * in the given scope.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityInput

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future

/**
 * Unlike the coupon and promo variants, needs no prior response.
 */
internal fun CheckAvailabilityService.getNormalRates(
    scope: CoroutineScope,
    request: CheckAvailabilityInput,
) = scope.future { getStandardMemberPackageAndMemberDealRates(request) }
