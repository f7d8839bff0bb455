/*
 * Pairs one PaymentCard with a free-form type string.
 */
package com.melvorix.hudiniaggregator.dto.updateBooking

data class Payment(
    val paymentCard: PaymentCard,
    val type: String
)
