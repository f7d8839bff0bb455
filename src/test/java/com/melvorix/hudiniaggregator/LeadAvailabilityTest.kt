/*
 * Tests the calendar-view route for an INR hotel, whose dates carry tax, and for a hotel selling
 * in another currency, whose dates carry none, matching the two answer shapes the calendar service
 * decodes. It also checks the destination-availability route's lowest price per hotel.
 */
package com.melvorix.hudiniaggregator

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull

class LeadAvailabilityTest {
    /**
     * Returns the leadAvailability array; the cast fails the test if it is missing.
     */
    private fun calendar(hotel: String, currency: String) = TestService.post(
        "/v1/calendar-view",
        """{"hotelId":"$hotel","currencyCode":"$currency","startDate":"2027-05-08","endDate":"2027-05-14","adults":2}"""
    ).second.at("data", "getHotelLeadAvailability", "leadAvailability") as JsonArray

    @Test
    fun `the calendar of an INR hotel answers each date's price with its tax, and closed dates`() {
        val days = calendar("TAJMUM", "INR")
        // Seven dates, since both the start and the end date are included.
        assertEquals(7, days.size)
        assertEquals("9000.0", days.text(0, "price"))
        // 18% of 9000 is 1620.
        assertEquals("1620.0", days.text(0, "tax", "amount"))
        assertEquals("2027-05-10", days.text(2, "date"))
        assertEquals("Closed", days.text(2, "leastRestrictiveFailure", "cause"))
    }

    @Test
    fun `the calendar of a hotel that does not sell in INR answers prices without tax`() {
        val days = calendar("SEADXB", "AED")
        assertEquals("900.0", days.text(0, "price"))
        // at answers JsonNull for a missing key just as for a JSON null.
        assertEquals(JsonNull, days.at(0, "tax"))
        assertEquals("No Sell", days.text(4, "leastRestrictiveFailure", "cause"))
    }

    @Test
    fun `a destination answers each hotel's lowest price, and a hotel with nothing to sell`() {
        val hotels = """[{"id":1,"hudiniId":"TAJMUM"},{"id":2,"hudiniId":"LAKEUDR"},{"id":3,"hudiniId":"SEADXB"}]"""
        val answer = TestService.post(
            "/v1/destination-availability",
            """{"startDate":"2027-06-05","endDate":"2027-06-07","adults":2,"hotels":$hotels}"""
        ).second
        // Answers follow the request's hotel order; the second hotel has no priced date, so
        // available is false and lowestPrice null.
        assertEquals(listOf("1:true:9000.0", "2:false:null", "3:true:900.0"), (answer as JsonArray).map {
            "${it.text("id")}:${it.text("available")}:${it.text("lowestPrice")}"
        })
    }
}
