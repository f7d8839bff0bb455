package com.melvorix.hudiniaggregator.dto

/**
 * The SEB system's answer to an employee booking update.
 */
data class SEBResponse(
    val status: String?,
    val message: String?
)
