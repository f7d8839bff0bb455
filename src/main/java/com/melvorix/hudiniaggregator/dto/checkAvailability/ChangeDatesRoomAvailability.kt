package com.melvorix.hudiniaggregator.dto.checkAvailability

/**
 * One booked room on the new dates: its price when it can be had, else the failure Hudini gave.
 */
data class ChangeDatesRoomAvailability(
    val roomCode: String?,
    val rateCode: String?,
    val available: Boolean,
    val price: Price?,
    val leastRestrictiveFailure: LeastRestrictiveFailure?
)
