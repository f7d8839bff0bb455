/*
 * Holds prefix, first and last name, all as non-null strings.
 */
package com.melvorix.hudiniaggregator.dto.updateBooking

data class PersonName(
    val firstName: String,
    val lastName: String,
    val prefix: String
)
