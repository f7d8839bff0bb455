/*
 * Orders rooms by member-rate total amount; a null room, rate, total or amount sorts first.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.Rooms

class RoomsByMemberRateAmount : Comparator<Rooms?>
{
    override fun compare(element1: Rooms?, element2: Rooms?) = compareValues(
        element1?.memberRate?.total?.amount,
        element2?.memberRate?.total?.amount
    )
}
