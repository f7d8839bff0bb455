/*
 * Serializable error with a nullable message and a nullable path list whose entries may also be
 * null.
 */
package com.melvorix.hudiniaggregator.dto.checkAvailability

import kotlinx.serialization.Serializable

@Serializable
data class Errors(
    val message: String?,
    val path: List<String?>?
)
