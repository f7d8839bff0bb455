/*
 * Wraps one guest phone number as a plain, non-null string.
 */
package com.melvorix.hudiniaggregator.dto.updateBooking

data class ContactNumber(
    val number: String
)
