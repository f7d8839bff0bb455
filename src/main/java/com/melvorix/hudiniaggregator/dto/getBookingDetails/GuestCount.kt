/*
 * Holds one guest count, given as ageQualifyingCode and numGuests, either of which may be null.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class GuestCount(
    val ageQualifyingCode: String?,
    val numGuests: Int?
)
