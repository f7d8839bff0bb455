/*
 * Wraps a single GetToken value in an immutable data class.
 */
package com.melvorix.hudiniaggregator.dto

data class Auth(val getToken: GetToken)
