/*
 * Describes a deposit fee: amount, due days and type, tax and prepayment flags, all nullable.
 */
package com.melvorix.hudiniaggregator.dto.getBookingDetails

data class DepositFee(
    val amount: Double?,
    val dueDays: Int?,
    val dueType: String?,
    val taxInclusive: Boolean?,
    val isPrePayment: Boolean?,
    val type: String?
)
