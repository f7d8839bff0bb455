package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.PackageRoomTypes
import java.util.Comparator

// Orders member exclusive rates by the total amount of their first room
class MemberExclusiveRateComparator<T> : Comparator<Any?> {
    /**
     * Null entries or null amounts sort first, and an empty rooms list throws rather than
     * comparing.
     */
    override fun compare(a: Any?, b: Any?) =
        compareValues((a as PackageRoomTypes?)?.rooms?.get(0)?.total?.amount,
            (b as PackageRoomTypes?)?.rooms?.get(0)?.total?.amount)
}
