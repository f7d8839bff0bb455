package com.melvorix.hudiniaggregator.dto

/**
 * The employee booking that the SEB system is told of.
 */
data class SEBRequest(
    val employeeId: String?,
    val employeeName: String?,
    val hotelId: String?,
    val crsConfirmationNumber: String?
)
