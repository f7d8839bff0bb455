/*
 * Holds only chargeRoutingList, an untyped list where both the list and its elements may be null.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class OnPropertyInstructions(
    val chargeRoutingList: List<Any?>?
)
