/*
 * Reads one booking from Hudini: getBookingDetails logs the confirmation number and hands a fixed
 * GraphQL query and the request to callHudini with the shared client and settings, returning the
 * HttpResponse it gets back.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.config.PropertiesConfiguration
import com.melvorix.hudiniaggregator.dto.getBookingDetails.BookingDetailsRequest
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import org.slf4j.LoggerFactory

/**
 * The price fragment is spread into the average, total and breakdown prices, so all three carry
 * the same fields; the escaped dollar keeps Kotlin from treating input as a string template and
 * leaves it a GraphQL variable.
 */
private const val BOOKING_DETAILS_QUERY =
    "query BookingDetails(\$input: BookingDetailsInput!) { getBookingDetails(input: \$input) { reservations { " +
            "crsConfirmationNumber itineraryNumber status cancellationNumber hotel { code id name } " +
            "guests { contactNumbers emailAddress { default type value } endDate marketingOptIn payments " +
            "personName { firstName lastName prefix } role startDate } " +
            "roomStay { endDate guestCount { ageQualifyingCode numGuests } numRooms startDate products { roomCode " +
            "rateCode startDate endDate depositFee { amount dueDays dueType taxInclusive isPrePayment type } " +
            "noShowFeeAmount { taxInclusive value } } } " +
            "roomPrices { averagePrice { price { ...price } } totalPrice { price { ...price } } " +
            "priceBreakdowns { startDate endDate price { ...price } } } " +
            "notification { bookingComment deliveryComments { comment } sendBookerEmail sendGuestEmail } " +
            "deposit { dueDate amount amountWithoutTax status } noShowCharge { amount } " +
            "onPropertyInstructions { chargeRoutingList } } errorCode message } } " +
            "fragment price on Price { amount totalAmount tax { amount breakDown { amount code isInclusive " +
            "isPayAtProperty isPerStay } } fees { amount breakDown } discounts { adjustmentAmount " +
            "adjustmentPercentage type } }"

/** Reads a booking of a hotel by its confirmation number with Hudini's getBookingDetails. */
class BookingDetailsService(private val prop: PropertiesConfiguration, private val client: HttpClient) {
    private val log = LoggerFactory.getLogger(javaClass)

    /**
     * The caller gets the HttpResponse, not a parsed BookingDetailsResponse, so reading the body
     * and status is left to it.
     */
    suspend fun getBookingDetails(request: BookingDetailsRequest): HttpResponse {
        log.info("booking details of ${request.crsConfirmationNumber}")
        return callHudini(client, prop, BOOKING_DETAILS_QUERY, request)
    }
}
