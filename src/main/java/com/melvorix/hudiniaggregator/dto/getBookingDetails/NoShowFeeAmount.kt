/*
 * Pairs an Int value with taxInclusive, which is a String rather than a Boolean; both may be null.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class NoShowFeeAmount(
    val taxInclusive: String?,
    val value: Int?
)
