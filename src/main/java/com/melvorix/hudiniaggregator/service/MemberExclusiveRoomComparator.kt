package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.PackageRooms
import java.util.Comparator

// Orders rooms by their total amount
class MemberExclusiveRoomComparator<T> : Comparator<Any?> {
    /**
     * A null room or a null total amount sorts before any present amount.
     */
    override fun compare(a: Any?, b: Any?) =
        compareValues((a as PackageRooms?)?.total?.amount, (b as PackageRooms?)?.total?.amount)
}
