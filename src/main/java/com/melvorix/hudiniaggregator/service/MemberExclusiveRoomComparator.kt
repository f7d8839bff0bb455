/*
 * Comparator for sorting nullable package rooms by price amount.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.PackageRooms
import java.util.Comparator

// Orders rooms by their total amount
class MemberExclusiveRoomComparator : Comparator<PackageRooms?> {
    /**
     * compareValues puts a null room or a missing amount before any present amount.
     */
    override fun compare(a: PackageRooms?, b: PackageRooms?) =
        compareValues(a?.total?.amount, b?.total?.amount)
}
