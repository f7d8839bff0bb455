/*
 * Tests the seb-bookings route: posting the same employee booking twice answers RECORDED, then
 * UPDATED, and an update without a confirmation number answers REJECTED.
 */
package com.melvorix.hudiniaggregator

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class SebTest {
    @Test
    fun `employee booking updates are recorded, a later one replacing the earlier`() {
        // A confirmation number unique to each run, so the first post meets a booking not yet
        // recorded.
        val booking = "TAJ" + System.nanoTime()
        val request = """{"employeeId":"E17","employeeName":"Ravi Iyer","hotelId":"TAJMUM","crsConfirmationNumber":"$booking"}"""
        val first = TestService.post("/v1/seb-bookings", request).second
        assertEquals("RECORDED", first.text("status"))
        assertTrue(first.text("message")!!.contains("E17 recorded for booking $booking"))
        assertEquals("UPDATED", TestService.post("/v1/seb-bookings", request).second.text("status"))
    }

    @Test
    fun `an update naming no booking is refused`() {
        val answer = TestService.post("/v1/seb-bookings", """{"employeeId":"E18","hotelId":"TAJMUM"}""").second
        assertEquals("REJECTED", answer.text("status"))
    }
}
