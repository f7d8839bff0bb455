/*
 * Sorts rooms ascending by total amount; a missing room, total or amount counts as null and comes
 * first.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.PackageRooms

class PackageRoomsByTotalAmount : Comparator<PackageRooms?>
{
    override fun compare(element1: PackageRooms?, element2: PackageRooms?) = compareValues(
        element1?.total?.amount,
        element2?.total?.amount
    )
}
