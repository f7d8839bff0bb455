/*
 * Holds one email address string under the field name value.
 */
package com.melvorix.hudiniaggregator.dto.updateBooking

data class EmailAddress(
    val value: String
)
