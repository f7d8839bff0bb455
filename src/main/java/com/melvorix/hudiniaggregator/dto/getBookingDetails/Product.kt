package com.melvorix.hudiniaggregator.dto.getBookingDetails

/**
 * The room and rate booked for its dates, with the rate's deposit and no-show fees.
 */
data class Product(
    val roomCode: String?,
    val rateCode: String?,
    val startDate: String?,
    val endDate: String?,
    val depositFee: DepositFee?,
    val noShowFeeAmount: NoShowFeeAmount?
)
