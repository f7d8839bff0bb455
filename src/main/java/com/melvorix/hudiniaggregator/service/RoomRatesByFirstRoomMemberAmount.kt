package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.RoomTypes

/**
 * Orders room types by the first room's member-rate total; an empty rooms list throws here.
 */
class RoomRatesByFirstRoomMemberAmount<T> : Comparator<T>
{
    override fun compare(element1: T, element2: T) = compareValues(
        (element1 as RoomTypes?)?.rooms?.get(0)?.memberRate?.total?.amount,
        (element2 as RoomTypes?)?.rooms?.get(0)?.memberRate?.total?.amount
    )
}
