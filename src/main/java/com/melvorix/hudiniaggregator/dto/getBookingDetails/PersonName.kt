/*
 * Holds a first name, last name and prefix as strings, each of which may be null.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class PersonName(
    val firstName: String?,
    val lastName: String?,
    val prefix: String?
)
