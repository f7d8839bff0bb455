/*
 * Holds a deposit's due date, amount with and without tax, and status, all nullable.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class Deposit(
    val dueDate: String?,
    val amount: Double?,
    val amountWithoutTax: Double?,
    val status: String?
)
