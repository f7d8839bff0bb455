/*
 * Wraps a single Auth value and, unlike the availability classes, carries no @Serializable
 * annotation.
 */
package com.melvorix.hudiniaggregator.dto

data class GetTokenData(
    val auth: Auth
)
