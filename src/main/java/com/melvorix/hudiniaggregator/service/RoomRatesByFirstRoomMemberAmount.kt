/*
 * Orders room types by the member-rate total amount of their first room; any null along the way
 * sorts first.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.RoomTypes

class RoomRatesByFirstRoomMemberAmount : Comparator<RoomTypes?>
{
    override fun compare(element1: RoomTypes?, element2: RoomTypes?) = compareValues(
        element1?.rooms?.get(0)?.memberRate?.total?.amount,
        element2?.rooms?.get(0)?.memberRate?.total?.amount
    )
}
