/*
 * Holds one email value with its type and whether it is the default.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class EmailAddress(
    val default: Boolean?,
    val type: String?,
    val value: String?
)
