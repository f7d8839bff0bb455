/*
 * Posts the request as is to the SEB url and decodes the answer as SEBResponse whatever the
 * status. A non-2xx status only adds a warning, and the caller never sees the status itself.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.config.PropertiesConfiguration
import com.melvorix.hudiniaggregator.dto.SEBRequest
import com.melvorix.hudiniaggregator.dto.SEBResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import org.slf4j.LoggerFactory

/** Tells the SEB system of an employee's booking and answers what the SEB system answers. */
class SEBService(private val prop: PropertiesConfiguration, private val client: HttpClient) {
    private val log = LoggerFactory.getLogger(javaClass)

    suspend fun updateEmployeeDetails(request: SEBRequest): SEBResponse {
        val response = client.post(prop.sebUrl) { setBody(request) }
        // Decoded before the status check, so an error body that does not fit SEBResponse throws.
        val answer = response.body<SEBResponse>()
        if (!response.status.isSuccess()) {
            log.warn("SEB system refused booking ${request.crsConfirmationNumber}: ${response.status} ${answer.message}")
        }
        return answer
    }
}
