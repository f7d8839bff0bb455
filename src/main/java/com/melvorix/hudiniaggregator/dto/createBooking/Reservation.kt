/*
 * Plain data holder for two optional reservation identifiers; unlike its neighbours, it carries no
 * @Serializable annotation.
 */
package com.melvorix.hudiniaggregator.dto.createBooking

data class Reservation(
    val crsConfirmationNumber: String?,
    val itineraryNumber: String?
)
