/*
 * Stores card fields as plain strings, with no format or expiry checks.
 */
package com.melvorix.hudiniaggregator.dto.updateBooking

data class PaymentCard(
    val cardCode: String,
    val cardHolder: String,
    val cardNumber: String,
    val cardSecurityCode: String,
    val expireDate: String
)
