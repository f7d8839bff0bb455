package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.config.PropertiesConfiguration
import com.melvorix.hudiniaggregator.dto.GetHotelLeadAvailabilityCalenderReq
import com.melvorix.hudiniaggregator.dto.GetHotelLeadAvailabilityRes
import com.melvorix.hudiniaggregator.dto.NonIndainHotelsGetHotelLeadAvailabilityRes
import com.melvorix.hudiniaggregator.util.Constants
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.slf4j.LoggerFactory

/**
 * Tax is always asked for. Whether it is kept depends on the type the caller decodes the answer
 * into.
 */
private const val LEAD_AVAILABILITY_QUERY =
    "query LeadAvailability(\$input: HotelLeadAvailabilityInput!) { getHotelLeadAvailability(input: \$input) { " +
            "leadAvailability { date price tax { amount } leastRestrictiveFailure { level cause overrideAllowed } } " +
            "errorCode message } }"

/**
 * The calendar view: a hotel's lowest price and availability for each date of a range, from
 * Hudini's getHotelLeadAvailability.
 */
class GetHotelLeadAvailabilityCalenderService(private val prop: PropertiesConfiguration, private val client: HttpClient) {
    private val log = LoggerFactory.getLogger(javaClass)

    /** Hudini's answer as it is decoded: with each date's tax for a hotel that sells in INR. */
    suspend fun getHotelLeadAvailabilityCalender(request: GetHotelLeadAvailabilityCalenderReq): Any {
        log.info("calendar of ${request.hotelId} from ${request.startDate} to ${request.endDate}")
        val response = callLeadAvailability(request, request.hotelId)
        // Only an exact INR takes the taxed type. Any other code, null included, is decoded
        // without the tax.
        return if (request.currencyCode == Constants.INR) {
            response.body<GetHotelLeadAvailabilityRes>()
        } else {
            response.body<NonIndainHotelsGetHotelLeadAvailabilityRes>()
        }
    }

    /** Asks Hudini the lead availability of [hotelId] for the request's range and occupancy. */
    suspend fun callLeadAvailability(request: GetHotelLeadAvailabilityCalenderReq, hotelId: String?): HttpResponse {
        // The hotel is passed apart from the request so that one request's range and occupancy can
        // serve each hotel of a destination. request.hotelId is not read here. Null fields go into
        // the input as they are.
        val input = mapOf(
            "hotelId" to hotelId, "startDate" to request.startDate, "endDate" to request.endDate,
            "adults" to request.adults, "children" to request.children, "numRooms" to request.numRooms
        )
        return callHudini(client, prop, LEAD_AVAILABILITY_QUERY, input)
    }
}
