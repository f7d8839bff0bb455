/*
 * Carries a hotel's code, numeric id and name, any of which may be null.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class Hotel(
    val code: String?,
    val id: Int?,
    val name: String?
)
