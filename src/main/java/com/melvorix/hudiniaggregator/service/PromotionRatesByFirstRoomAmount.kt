package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.PackageRoomTypes

/**
 * Orders room types by the first room's total amount; compareValues puts a null amount before any
 * value.
 */
class PromotionRatesByFirstRoomAmount<T> : Comparator<T>
{
    override fun compare(element1: T, element2: T) = compareValues(
        (element1 as PackageRoomTypes?)?.rooms?.get(0)?.total?.amount,
        (element2 as PackageRoomTypes?)?.rooms?.get(0)?.total?.amount
    )
}
