/*
 * Groups a guest's phone numbers, email addresses, payments and name; the lists may be empty.
 */
package com.melvorix.hudiniaggregator.dto.updateBooking

data class Guest(
    val contactNumbers: List<ContactNumber>,
    val emailAddress: List<EmailAddress>,
    val payments: List<Payment>,
    val personName: PersonName
)
