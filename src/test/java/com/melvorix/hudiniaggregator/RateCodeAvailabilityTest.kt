/*
 * Tests rate-promo-availability, which groups the products of a rate or promo code by room type,
 * and change-dates-availability, which checks each booked room on new dates and explains the rooms
 * that cannot be had.
 */
package com.melvorix.hudiniaggregator

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.serialization.json.JsonArray

class RateCodeAvailabilityTest {
    /**
     * JSON members without braces, spliced into each request body.
     */
    private val stay = """"hotelId":"TAJMUM","startDate":"2027-03-01","endDate":"2027-03-04","adults":2"""

    @Test
    fun `a rate code and a promo code answer the room types they can be booked in`() {
        val offer = TestService.post("/v1/rate-promo-availability", """{$stay,"rateCode":"STAY3"}""").second
        // Room types come back in the order their codes first appear.
        assertEquals(listOf("DLX", "STE"), (offer as JsonArray).map { it.text("roomCode") })
        assertEquals("STAY3", offer.text(0, "rooms", 0, "rateCode"))
        assertEquals("25200.0", offer.text(0, "rooms", 0, "price", "amount"))
        val promotion = TestService.post("/v1/rate-promo-availability", """{$stay,"promoCode":"FLASH"}""").second
        assertEquals("PRM20", promotion.text(0, "rooms", 0, "rateCode"))
    }

    @Test
    fun `a code with nothing available answers an empty list`() {
        val answer = TestService.post("/v1/rate-promo-availability", """{$stay,"rateCode":"NOSUCH"}""").second
        // An empty array rather than null, the service's answer when availability holds no
        // products.
        assertEquals(JsonArray(emptyList()), answer)
    }

    @Test
    fun `changed dates say which booked rooms can still be had`() {
        val request = """{"hotelId":"TAJMUM","startDate":"2027-03-10","endDate":"2027-03-12","rooms":[
            {"roomCode":"DLX","rateCode":"BB","adults":2},{"roomCode":"STE","rateCode":"RACK","adults":2}]}"""
        val answer = TestService.post("/v1/change-dates-availability", request).second
        assertEquals("true", answer.text("rooms", 0, "available"))
        assertEquals("21000.0", answer.text("rooms", 0, "price", "amount"))
        assertEquals("false", answer.text("rooms", 1, "available"))
        // The unavailable room carries Hudini's least restrictive failure, naming its status and
        // the failing date.
        assertEquals("Sold Out", answer.text("rooms", 1, "leastRestrictiveFailure", "productStatus"))
        assertEquals("2027-03-11", answer.text("rooms", 1, "leastRestrictiveFailure", "date"))
    }
}
