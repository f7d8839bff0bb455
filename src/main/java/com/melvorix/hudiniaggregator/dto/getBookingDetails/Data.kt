package com.melvorix.hudiniaggregator.dto.getBookingDetails

/**
 * The property name is the JSON key of Hudini's answer.
 */
data class Data(
    val getBookingDetails: GetBookingDetails?
)
