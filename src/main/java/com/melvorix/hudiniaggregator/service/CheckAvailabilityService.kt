package com.melvorix.hudiniaggregator.service

import com.google.gson.Gson
import com.melvorix.hudiniaggregator.config.PropertiesConfiguration
import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityInput
import com.melvorix.hudiniaggregator.dto.checkAvailability.CheckAvailabilityResponse
import com.melvorix.hudiniaggregator.dto.checkAvailability.GetHotelAvailability
import com.melvorix.hudiniaggregator.dto.checkAvailability.Price
import com.melvorix.hudiniaggregator.dto.checkAvailability.Product
import com.melvorix.hudiniaggregator.dto.hotelAvailability.FEBreakDown
import com.melvorix.hudiniaggregator.dto.hotelAvailability.FEPrice
import com.melvorix.hudiniaggregator.dto.hotelAvailability.FETax
import com.melvorix.hudiniaggregator.dto.hotelAvailability.HotelAvailabilityResponse
import com.melvorix.hudiniaggregator.dto.hotelAvailability.PackageRoomTypes
import com.melvorix.hudiniaggregator.dto.hotelAvailability.PackageRooms
import com.melvorix.hudiniaggregator.dto.hotelAvailability.RoomTypes
import com.melvorix.hudiniaggregator.dto.hotelAvailability.Rooms
import com.melvorix.hudiniaggregator.util.Constants
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.future.await
import org.slf4j.LoggerFactory

/**
 * This Gson is used only to write filter values as literals inside the query text.
 */
private val gson = Gson()

/** Statuses of Hudini's least restrictive failure that mean nothing can be sold for the dates. */
private val NO_SELL_STATUSES =
    listOf(Constants.CLOSED, Constants.No_SELL, Constants.SOLD_OUT, Constants.LIMIT, Constants.NO_AVAILABLE_INVENTORY)

/** Hudini's error codes for a coupon it does not know and for one that is used. */
private const val INVALID_COUPON = "INVALID_COUPON"
private const val COUPON_ALREADY_USED = "COUPON_ALREADY_USED"

/**
 * Hudini's getHotelAvailability query for the request's hotel, stay and occupancy; [filters] are
 * added to its input (rateFilter, rateCode, promoCode, couponCode, roomCode). Values are written as
 * JSON literals, which GraphQL reads alike.
 */
internal fun hotelAvailabilityQuery(request: CheckAvailabilityInput, vararg filters: Pair<String, Any?>): String {
    val input = listOf(
        "hotelId" to request.hotelId, "startDate" to request.startDate, "endDate" to request.endDate,
        "adults" to request.adults, "children" to request.children, "numRooms" to request.numRooms
    ) + filters
    // Null values are dropped, so absent fields and filters never reach Hudini. For example,
    // hotelId "H1", adults 2, a null startDate and rateFilter "STANDARD" give: hotelId: "H1",
    // adults: 2, rateFilter: "STANDARD". Gson quotes and escapes strings, so a quote inside a
    // value cannot end its literal.
    val arguments = input.filter { it.second != null }.joinToString(", ") { "${it.first}: ${gson.toJson(it.second)}" }
    // CONTENT and ONLYCHECKREQUESTED are inserted between quotes as they are, with no escaping.
    return "query { getHotelAvailability(hotelAvailability: { $arguments }, content: \"${Constants.CONTENT}\", " +
            "onlyCheckRequested: \"${Constants.ONLYCHECKREQUESTED}\") { products { roomCode rateCode isPackage " +
            "price { amount tax { amount breakDown { amount code isInclusive isPayAtProperty isPerStay } } } } " +
            "leastRestrictiveFailure { additionalInformation productStatus date level } errorCode message } }"
}

/**
 * Hotel availability: room rates with member rates, packages and member exclusive rates; offer or
 * promotion rates for a rate or promo code; promotion rates that a coupon also applies to.
 */
class CheckAvailabilityService(val prop: PropertiesConfiguration, private val client: HttpClient) {
    private val log = LoggerFactory.getLogger(javaClass)

    /**
     * coroutineScope waits for every async child, and a failure in one cancels the others.
     */
    suspend fun checkHotelAvailability(request: CheckAvailabilityInput): HotelAvailabilityResponse = coroutineScope {
        log.info("hotel availability of ${request.hotelId} from ${request.startDate} to ${request.endDate}")
        // Inside coroutineScope, this is the scope, so the service has to be named explicitly.
        val service = this@CheckAvailabilityService
        when {
            // This branch must come before the next one, which would otherwise take the promo code
            // alone and ignore the coupon. A coupon without a promo code falls through to the
            // normal rates.
            request.promoCode != null && request.couponCode != null -> {
                val promoCode = async { callCheckHotelAvailability(hotelAvailabilityQuery(request, "promoCode" to request.promoCode)) }
                val couponCode = async { callCheckHotelAvailability(hotelAvailabilityQuery(request, "couponCode" to request.couponCode)) }
                // Both queries were started above before either is awaited, so they run
                // concurrently.
                val promotionRates = getPromoCodeHotelAvailability(this, request, promoCode.await())
                val couponRates = getCouponCodeHotelAvailability(this, request, couponCode.await())
                commonPromotionRates(promotionRates.await(), couponRates.await())
            }
            // Both filters are passed, and hotelAvailabilityQuery drops whichever one is null.
            request.rateCode != null || request.promoCode != null -> offersOrPromotionRatesFuture(
                service,
                hotelAvailabilityQuery(request, "rateCode" to request.rateCode, "promoCode" to request.promoCode),
                request
            ).await()
            else -> getNormalRates(this, request).await()
        }
    }

    suspend fun callCheckHotelAvailability(query: String): CheckAvailabilityResponse {
        // A token is obtained through hudiniToken before each request.
        val token = hudiniToken(client, prop)
        return client.post(prop.hudiniUrl) {
            headers(CallCheckAvailabilityAuthHeaders(token))
            timeout(RequestTimeoutConfiguration(this@CheckAvailabilityService))
            // The body is {"query": ...} with no variables, because all values are already written
            // into the query.
            setBody(mapOf("query" to query))
        }.body()
    }

    /**
     * Room rates and packages from the rate filter query, joined with the member deals query run
     * beside it: a member price of a room rate becomes its member rate, and the rates only members
     * get become the member exclusive rates.
     */
    suspend fun getStandardMemberPackageAndMemberDealRates(request: CheckAvailabilityInput): HotelAvailabilityResponse =
        coroutineScope {
            val service = this@CheckAvailabilityService
            // Both queries start before either is awaited.
            val ratesFuture = rateFilterAndPackagesFuture(service, hotelAvailabilityQuery(request, "rateFilter" to "STANDARD"))
            val memberDealsFuture = memberDealsFuture(service, hotelAvailabilityQuery(request, "rateFilter" to "MEMBER"))
            val rates = ratesFuture.await().data?.getHotelAvailability
            val memberDeals = memberDealsFuture.await().data?.getHotelAvailability
            // A no-sell failure on the standard query ends the call here, and the member answer is
            // then ignored.
            noRoomsAvailable(request, rates)?.let { return@coroutineScope it }
            val products = rates?.products.orEmpty().filterNotNull()
            val memberProducts = memberDeals?.products.orEmpty().filterNotNull()
            // A member rate matches a room rate only on both room code and rate code; the first
            // match is used.
            fun memberPrice(room: Product) =
                memberProducts.find { it.roomCode == room.roomCode && it.rateCode == room.rateCode }
            // Packages are left out here. groupBy keeps first-seen order, and all products with a
            // null room code form one group.
            val roomRates = products.filter { it.isPackage != true }.groupBy { it.roomCode }.map { (roomCode, rooms) ->
                RoomTypes(roomCode, rooms.map { Rooms(it.rateCode, fePrice(it.price), memberPrice(it)?.let(::packageRoom)) }
                    .sortedWith(RoomsByMemberRateAmount()))
            }.sortedWith(RoomRatesByFirstRoomMemberAmount())
            val packages = packageRoomTypes(
                products.filter { it.isPackage == true }, PackageRoomsByTotalAmount(), PackageRatesByFirstRoomAmount()
            )
            // A member product is exclusive only when no standard product has its room and rate
            // pair. Packages count as standard products, so a member product matching a package is
            // excluded.
            val memberExclusiveRates = packageRoomTypes(
                memberProducts.filter { member -> products.none { it.roomCode == member.roomCode && it.rateCode == member.rateCode } },
                MemberExclusiveRoomComparator(), MemberExclusiveRateComparator()
            )
            // ROOM_RATES is always listed, even when roomRates is empty. The other two offer types
            // are listed only when they have entries.
            HotelAvailabilityResponse(
                request.hotelId,
                offerTypes = listOfNotNull(
                    Constants.ROOM_RATES,
                    Constants.MEMBER_DEAL.takeIf { memberExclusiveRates.isNotEmpty() },
                    Constants.PACKAGES.takeIf { packages.isNotEmpty() }
                ),
                roomRates = roomRates,
                packages = packages,
                memberExclusiveRates = memberExclusiveRates
            )
        }

    /**
     * Offer rates for a rate code; promotion rates for a promo code, or for the promo or coupon code
     * that [tag] names. A coupon that Hudini does not know, or says is used, gets its message.
     */
    fun getOffersOrPromotionRates(
        request: CheckAvailabilityInput,
        response: CheckAvailabilityResponse,
        tag: String?
    ): HotelAvailabilityResponse {
        val availability = response.data?.getHotelAvailability
        noRoomsAvailable(request, availability)?.let { return it }
        val products = availability?.products.orEmpty().filterNotNull()
        // With no tag and no promo code, this can only be the rate code path, which answers offer
        // rates.
        if (tag == null && request.promoCode == null) {
            val offerRates = packageRoomTypes(products, OfferRoomsByTotalAmount(), OfferRatesByFirstRoomAmount())
            return HotelAvailabilityResponse(request.hotelId, offerTypes = listOf(Constants.OFFERS), offerRates = offerRates)
        }
        // Coupon messages apply only when tag is COUPONCODE; any other error code gives no
        // message.
        val couponCodeMessage = when {
            tag != Constants.COUPONCODE -> null
            availability?.errorCode == INVALID_COUPON -> Constants.INVALID_COUPON_CODE
            availability?.errorCode == COUPON_ALREADY_USED -> Constants.USED_VALID_COUPON
            else -> null
        }
        // couponCodeValid is false when a coupon message is set, otherwise null, never true.
        return HotelAvailabilityResponse(
            request.hotelId,
            offerTypes = listOf(Constants.PROMOTIONS),
            promotionRates = packageRoomTypes(products, PromotionRoomsByTotalAmount(), PromotionRatesByFirstRoomAmount()),
            couponCodeMessage = couponCodeMessage,
            couponCodeValid = couponCodeMessage?.let { false }
        )
    }

    /** The coupon's promotion rates that the promo code's answer holds too (same room and rate code). */
    private fun commonPromotionRates(promotions: HotelAvailabilityResponse, coupon: HotelAvailabilityResponse): HotelAvailabilityResponse {
        // A promo answer that already carries a message, such as the one noRoomsAvailable gives,
        // is returned as it is.
        if (promotions.message != null) return promotions
        // A coupon error empties the promotion rates but keeps the rest of the promo answer.
        if (coupon.couponCodeMessage != null) {
            return promotions.copy(promotionRates = emptyList(), couponCodeMessage = coupon.couponCodeMessage, couponCodeValid = false)
        }
        // For example, promo room K with rates A and B, and coupon room K with rates B and C, give
        // K with B only. Room types with no common rate are dropped, and only the first promo
        // entry for a room code is checked.
        val common = coupon.promotionRates.orEmpty().mapNotNull { roomType ->
            val promotionRooms = promotions.promotionRates.orEmpty().find { it.roomCode == roomType.roomCode }?.rooms.orEmpty()
            roomType.rooms.orEmpty().filter { room -> promotionRooms.any { it.rateCode == room.rateCode } }
                .takeIf { it.isNotEmpty() }?.let { roomType.copy(rooms = it) }
        }
        // An empty intersection reports NO_COMMON_ROOMS with couponCodeValid false.
        return promotions.copy(
            promotionRates = common,
            couponCodeMessage = if (common.isEmpty()) Constants.NO_COMMON_ROOMS else Constants.COUPON_CODE_APPLIED_SUCCESSFULLY,
            couponCodeValid = common.isNotEmpty()
        )
    }

    /** The answer for a failure that means nothing can be sold for the dates, else null. */
    private fun noRoomsAvailable(request: CheckAvailabilityInput, availability: GetHotelAvailability?): HotelAvailabilityResponse? {
        // When there is no failure, status is null, which is not in the list, so null is returned
        // and the rates are built.
        val status = availability?.leastRestrictiveFailure?.productStatus
        if (status !in NO_SELL_STATUSES) return null
        return HotelAvailabilityResponse(
            request.hotelId, message = Constants.NO_ROOMS_AVAILABLE_FOR_SELECTED_DATES, productStatus = status
        )
    }

    /** Products grouped by room code, each group's rates and then the groups in the given orders. */
    private fun packageRoomTypes(
        products: List<Product>,
        roomOrder: Comparator<in PackageRooms>,
        roomTypeOrder: Comparator<in PackageRoomTypes>
    ) = products.groupBy { it.roomCode }
        .map { (roomCode, rooms) -> PackageRoomTypes(roomCode, rooms.map(::packageRoom).sortedWith(roomOrder)) }
        .sortedWith(roomTypeOrder)

    private fun packageRoom(product: Product) = PackageRooms(product.rateCode, fePrice(product.price))

    /** Hudini's price with its tax, as the front end's FEPrice, FETax and FEBreakDown. */
    private fun fePrice(price: Price?) = price?.let {
        // A null price or tax stays null, and null breakdown parts are dropped.
        FEPrice(it.amount, it.tax?.let { tax ->
            FETax(tax.amount, tax.breakDown?.filterNotNull()?.map { part ->
                FEBreakDown(part.amount, part.code, part.isInclusive, part.isPayAtProperty, part.isPerStay)
            })
        })
    }
}
