/*
 * Bundles three nullable strings into one value with data-class equality.
 */
package com.melvorix.hudiniaggregator.dto

data class CancelBookingInput(val crsConfirmationNumber : String? ,  val    cancellationReason : String? , val   hotelId : String?)
