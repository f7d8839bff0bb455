package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.PackageRooms

/**
 * Orders rooms by total amount, ascending; a null amount sorts first.
 */
class PackageRoomsByTotalAmount<T> : Comparator<T>
{
    override fun compare(element1: T, element2: T) = compareValues(
        (element1 as PackageRooms?)?.total?.amount,
        (element2 as PackageRooms?)?.total?.amount
    )
}
