/*
 * Starts the coupon-code rate lookup as a CompletableFuture, so it can be combined with other
 * availability futures.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityInput
import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityResponse
import com.melvorix.hudiniaggregator.util.Constants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future

/**
 * Passes the coupon-code response and Constants.COUPONCODE to getOffersOrPromotionRates; the
 * future completes with its result or exception, and is cancelled if the scope is.
 */
internal fun CheckAvailabilityService.getCouponCodeHotelAvailability(
    scope: CoroutineScope,
    request: CheckAvailabilityInput,
    couponCodeResponse: CheckAvailabilityResponse,
) = scope.future { getOffersOrPromotionRates(request, couponCodeResponse, Constants.COUPONCODE) }
