/*
 * Starts the promo-code rate lookup as a CompletableFuture, so it can be combined with other
 * availability futures.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityInput
import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityResponse
import com.melvorix.hudiniaggregator.util.Constants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future

/**
 * Passes the promo-code response and Constants.PROMOCODE to getOffersOrPromotionRates; the future
 * completes with its result or exception, and is cancelled if the scope is.
 */
internal fun CheckAvailabilityService.getPromoCodeHotelAvailability(
    scope: CoroutineScope,
    request: CheckAvailabilityInput,
    promoCodeResponse: CheckAvailabilityResponse,
) = scope.future { getOffersOrPromotionRates(request, promoCodeResponse, Constants.PROMOCODE) }
