package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.Rooms

/**
 * Orders rooms by member-rate total, ascending; a missing member rate sorts first.
 */
class RoomsByMemberRateAmount<T> : Comparator<T>
{
    override fun compare(element1: T, element2: T) = compareValues(
        (element1 as Rooms?)?.memberRate?.total?.amount,
        (element2 as Rooms?)?.memberRate?.total?.amount
    )
}
