/*
 * Tests how the hotel-availability route sorts Hudini's rates into offer types. It covers the
 * default answer with room rates carrying member rates, packages and member exclusive rates; offer
 * rates for a rate code and promotion rates for a promo code; each coupon outcome; and dates with
 * nothing to sell. Rooms are compared as flattened strings.
 */
package com.melvorix.hudiniaggregator

import com.melvorix.hudiniaggregator.util.Constants
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class HotelAvailabilityTest {
    /**
     * The default dates string closes the startDate value and opens endDate, so one argument fills
     * both fields of the template.
     */
    private fun availability(codes: String, dates: String = "2027-03-01\",\"endDate\":\"2027-03-03"): JsonElement? {
        // codes is spliced in after numRooms with its own leading comma; an empty string leaves
        // the body unchanged.
        val request = """{"hotelId":"TAJMUM","startDate":"$dates","adults":2,"children":0,"numRooms":1$codes}"""
        return TestService.post("/v1/hotel-availability", request).second
    }

    /**
     * Flattens each room type to its room code, a colon and its rate codes joined by slashes, such
     * as DLX:RACK/BB; a missing rate code fails through !!.
     */
    private fun rates(answer: JsonElement?, list: String) = (answer.at(list) as JsonArray).map { roomType ->
        roomType.text("roomCode") + ":" + (roomType.at("rooms") as JsonArray).joinToString("/") { it.text("rateCode")!! }
    }

    @Test
    fun `room rates carry member rates beside packages and member exclusive rates, cheapest first`() {
        val answer = availability("")
        // Offer types are checked in order, not just for presence.
        assertEquals(listOf(Constants.ROOM_RATES, Constants.MEMBER_DEAL, Constants.PACKAGES), (answer.at("offerTypes") as JsonArray).map { it.text() })
        assertEquals(listOf("DLX:RACK/BB", "STE:RACK"), rates(answer, "roomRates"))
        // two nights of 9000 with 18% tax; members pay 90%
        assertEquals("18000.0", answer.text("roomRates", 0, "rooms", 0, "total", "amount"))
        // 18000 × 0.18 = 3240.
        assertEquals("3240.0", answer.text("roomRates", 0, "rooms", 0, "total", "tax", "breakDown", 0, "amount"))
        // 18000 × 0.9 = 16200.
        assertEquals("16200.0", answer.text("roomRates", 0, "rooms", 0, "memberRate", "total", "amount"))
        assertEquals(listOf("DLX:SPAPKG", "STE:HONEYMOON"), rates(answer, "packages"))
        assertEquals(listOf("DLX:MEMDLX", "STE:MEMSTE"), rates(answer, "memberExclusiveRates"))
    }

    @Test
    fun `a rate code answers offer rates and a promo code promotion rates`() {
        val offers = availability(""","rateCode":"STAY3"""")
        assertEquals(Constants.OFFERS, offers.text("offerTypes", 0))
        assertEquals(listOf("DLX:STAY3", "STE:STAY3"), rates(offers, "offerRates"))
        val promotions = availability(""","promoCode":"FLASH"""")
        assertEquals(Constants.PROMOTIONS, promotions.text("offerTypes", 0))
        assertEquals(listOf("DLX:PRM20"), rates(promotions, "promotionRates"))
    }

    @Test
    fun `a coupon keeps the promotion rates it applies to, or says why it cannot`() {
        val applied = availability(""","promoCode":"SUMMER","couponCode":"SAVE10"""")
        assertEquals(Constants.COUPON_CODE_APPLIED_SUCCESSFULLY, applied.text("couponCodeMessage"))
        assertEquals(listOf("DLX:PRM10", "STE:PRM10"), rates(applied, "promotionRates"))
        assertEquals("14580.0", applied.text("promotionRates", 0, "rooms", 0, "total", "amount"))
        val noCommon = availability(""","promoCode":"FLASH","couponCode":"SAVE10"""")
        assertEquals(Constants.NO_COMMON_ROOMS, noCommon.text("couponCodeMessage"))
        // text gives a boolean's JSON content, hence the string false.
        assertEquals("false", noCommon.text("couponCodeValid"))
        // With no room common to the coupon and the promo code, no promotion rates are kept.
        assertEquals(emptyList(), rates(noCommon, "promotionRates"))
        assertEquals(Constants.INVALID_COUPON_CODE, availability(""","promoCode":"SUMMER","couponCode":"NOPE"""").text("couponCodeMessage"))
        assertEquals(Constants.USED_VALID_COUPON, availability(""","promoCode":"SUMMER","couponCode":"WELCOME"""").text("couponCodeMessage"))
    }

    @Test
    fun `dates with nothing to sell answer no rooms and Hudini's status`() {
        // Passes other dates by the same split-string trick as the default.
        val answer = availability("", "2027-04-02\",\"endDate\":\"2027-04-05")
        assertEquals(Constants.NO_ROOMS_AVAILABLE_FOR_SELECTED_DATES, answer.text("message"))
        assertEquals(Constants.SOLD_OUT, answer.text("productStatus"))
    }
}
