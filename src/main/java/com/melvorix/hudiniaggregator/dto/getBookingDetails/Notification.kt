/*
 * Holds a booking comment, a nullable list of DeliveryComment entries and two nullable flags for
 * emailing the booker and the guest.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class Notification(
    val bookingComment: String?,
    val deliveryComments: List<DeliveryComment>?,
    val sendBookerEmail: Boolean?,
    val sendGuestEmail: Boolean?
)
