/*
 * Drives the booking routes through the running application. One test creates a booking, reads it
 * back, updates guest and notification, then cancels it, checking each step with a fresh fetch.
 * The others check that Hudini's errors and refusals are passed on and that an empty body is
 * refused. All of them share the Hudini token kept in Redis.
 */
package com.melvorix.hudiniaggregator

import com.melvorix.hudiniaggregator.config.RedisConfig
import com.melvorix.hudiniaggregator.util.Constants
import io.ktor.http.HttpStatusCode
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull

class BookingTest {
    private fun details(number: String) = TestService.post(
        "/v1/fetch-booking-details", """{"hotelId":"TAJMUM","crsConfirmationNumber":"$number"}"""
    ).second.at("data", "getBookingDetails", "reservations", 0)

    @Test
    fun `a booking is made, read, updated and cancelled`() {
        val created = TestService.post("/v1/create-booking", """{"hotelId":"TAJMUM","firstName":"Asha","lastName":"Rao",
            "emailAddress":[{"type":"Primary","value":"asha@example.com"}],"currency":{"code":"INR"},
            "products":[{"startDate":"2027-03-01","endDate":"2027-03-04","product":{"roomCode":"DLX","rateCode":"RACK","adults":2}}],
            "notification":{"bookingComment":"late arrival","deliveryComments":{"comment":"call first"}}}""").second
        // assertNotNull returns the value, so the rest of the test works with a non-null
        // confirmation number.
        val number = assertNotNull(created.text("data", "createHotelBooking", "reservations", 0, "crsConfirmationNumber"))
        val booked = details(number)
        assertEquals("Rao", booked.text("guests", 0, "personName", "lastName"))
        // Three nights at 9000 with 18% tax added: 27000 + 4860 = 31860.
        assertEquals("31860.0", booked.text("roomPrices", "totalPrice", "price", "totalAmount"))
        // Delivery comments are sent as one object but read back as an array.
        assertEquals("call first", booked.text("notification", "deliveryComments", 0, "comment"))

        // The update replaces the guest's last name and email and the booking comment, each
        // checked by the fetch after it.
        val updated = TestService.post("/v1/update-booking", """{"hotelId":"TAJMUM","crsConfirmationNumber":"$number",
            "guest":{"contactNumbers":[],"emailAddress":[{"value":"asha.rao@example.com"}],"payments":[],
            "personName":{"firstName":"Asha","lastName":"Menon","prefix":"Dr"}},
            "notification":{"bookingComment":"early arrival","deliveryComments":{"comment":"no calls"}}}""").second
        assertEquals(number, updated.text("data", "updateHotelBooking", "crsConfirmationNumber"))
        val changed = details(number)
        assertEquals("Menon", changed.text("guests", 0, "personName", "lastName"))
        assertEquals("asha.rao@example.com", changed.text("guests", 0, "emailAddress", 0, "value"))
        assertEquals("early arrival", changed.text("notification", "bookingComment"))

        val cancelled = TestService.post("/v1/cancel-booking",
            """{"hotelId":"TAJMUM","crsConfirmationNumber":"$number","cancellationReason":"plans changed"}""")
        val cancellationNumber = cancelled.second.text("data", "cancelHotelBooking", "cancellationNumber")
        assertEquals("Cancelled", details(number).text("status"))
        assertEquals(cancellationNumber, details(number).text("cancellationNumber"))
    }

    @Test
    fun `cancelling a booking Hudini does not know answers its error`() {
        val (status, answer) = TestService.post("/v1/cancel-booking",
            """{"hotelId":"TAJMUM","crsConfirmationNumber":"TAJ000000X","cancellationReason":"none"}""")
        // Hudini's error reaches the client with status 200 and its code in the error object.
        assertEquals(HttpStatusCode.OK, status)
        assertEquals("BOOKING_NOT_FOUND", answer.text("error", "code"))
    }

    @Test
    fun `a booking call Hudini refuses passes on its status and error`() {
        val booking = """{"hotelId":"TAJMUM","crsConfirmationNumber":"TAJ000000X","cancellationReason":"none"}"""
        TestService.post("/v1/cancel-booking", booking) // leaves a valid token in Redis
        val token = assertNotNull(RedisConfig.getKey(Constants.HUDINITOKEN))
        // hudiniToken returns any value Redis holds without checking it, so every route below
        // sends this bad token.
        RedisConfig.setKey(Constants.HUDINITOKEN, "Bearer expired")
        try {
            // The same cancel body goes to each route; all four must pass on the 401 and Hudini's
            // errors list.
            for (route in listOf("create-booking", "fetch-booking-details", "update-booking", "cancel-booking")) {
                val (status, answer) = TestService.post("/v1/$route", booking)
                assertEquals(HttpStatusCode.Unauthorized, status, route)
                assertEquals("Unauthorized", answer.text("errors", 0, "message"), route)
            }
        } finally {
            // Restored whatever happens, since the token in Redis is shared with every other test.
            RedisConfig.setKey(Constants.HUDINITOKEN, token)
        }
    }

    @Test
    fun `an empty body to create a booking is refused`() {
        // The route throws CannotTransformContentToTypeException, which Ktor answers 415.
        assertEquals(HttpStatusCode.UnsupportedMediaType, TestService.post("/v1/create-booking", "").first)
    }
}
