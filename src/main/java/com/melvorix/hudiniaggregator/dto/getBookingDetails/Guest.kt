/*
 * Holds a guest's contact numbers, emails, name, role, start and end dates, payments and marketing
 * opt-in, all nullable.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class Guest(
    val contactNumbers: Any?,
    val emailAddress: List<EmailAddress>?,
    val endDate: String?,
    val marketingOptIn: Boolean?,
    val payments: List<Any>?,
    val personName: PersonName?,
    val role: String?,
    val startDate: String?
)
