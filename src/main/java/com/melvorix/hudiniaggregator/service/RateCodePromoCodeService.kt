/*
 * Lists the room types a rate or promo code can be booked in. The Hudini token comes from
 * hudiniToken, either read from Redis or fetched with tokenClient, and the availability query then
 * goes out on this class's own CIO client. The products in the answer are grouped by room code,
 * each keeping its rate code and price.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.config.PropertiesConfiguration
import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityInput
import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityResponse
import com.melvorix.hudiniaggregator.dto.checkAvailability.RateCodePromoCodeRoomTypes
import com.melvorix.hudiniaggregator.dto.checkAvailability.RateCodePromoCodeRooms
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.timeout
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.slf4j.LoggerFactory

/**
 * The room types that one rate code or promo code can be booked in. Hudini's answer is read with
 * kotlinx serialization by this service's own client; [tokenClient] fetches the Hudini token.
 */
class RateCodePromoCodeService(val prop: PropertiesConfiguration, private val tokenClient: HttpClient) {
    private val log = LoggerFactory.getLogger(javaClass)
    /**
     * Built once per service instance; HttpTimeout must be installed for the per-request timeout
     * set below, which Ktor otherwise rejects.
     */
    private val client = HttpClient(CIO) {
        install(ContentNegotiation) { json(Json(builderAction = RateCodePromoCodeJson)) }
        install(HttpTimeout)
    }

    /** Null when Hudini answers no availability at all; an empty list when nothing can be had. */
    suspend fun getRateCodeOrPromoCode(request: CheckAvailabilityInput): List<RateCodePromoCodeRoomTypes>? {
        log.info("availability of rate code ${request.rateCode}, promo code ${request.promoCode}")
        val token = hudiniToken(tokenClient, prop)
        val response = client.post(prop.hudiniUrl) {
            headers(GetRateCodeOrPromoCodeAuthHeaders(token))
            timeout(GetRateCodeOrPromoCodeTimeout(this@RateCodePromoCodeService))
            contentType(ContentType.Application.Json)
            val query = hotelAvailabilityQuery(request, "rateCode" to request.rateCode, "promoCode" to request.promoCode)
            // The body carries only a query key, with no variables map, so whatever the query
            // needs travels in its text.
            setBody(buildJsonObject { put("query", query) })
        }.body<CheckAvailabilityResponse>()
        val availability = response.data?.getHotelAvailability ?: return null
        // Room types keep the order their codes first appear: DLX/STAY3, STE/STAY3, DLX/X gives
        // DLX with STAY3 and X, then STE with STAY3; no products give an empty list.
        return availability.products.orEmpty().filterNotNull().groupBy { it.roomCode }
            .map { (roomCode, products) -> RateCodePromoCodeRoomTypes(roomCode, products.map { RateCodePromoCodeRooms(it.rateCode, it.price) }) }
    }
}
