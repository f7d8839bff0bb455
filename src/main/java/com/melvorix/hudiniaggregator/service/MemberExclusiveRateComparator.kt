package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.PackageRoomTypes
import java.util.Comparator

// Orders member exclusive rates by the total amount of their first room
class MemberExclusiveRateComparator : Comparator<PackageRoomTypes?> {
    /**
     * Null entries or null amounts sort first, and an empty rooms list throws rather than
     * comparing.
     */
    override fun compare(a: PackageRoomTypes?, b: PackageRoomTypes?) =
        compareValues(a?.rooms?.get(0)?.total?.amount,
            b?.rooms?.get(0)?.total?.amount)
}
