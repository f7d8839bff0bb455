/*
 * Ranks room types by the first room's total amount; nulls along that path rank below every real
 * amount.
 */
package com.melvorix.hudiniaggregator.service

import com.melvorix.hudiniaggregator.dto.hotelAvailability.PackageRoomTypes

class PromotionRatesByFirstRoomAmount : Comparator<PackageRoomTypes?>
{
    override fun compare(element1: PackageRoomTypes?, element2: PackageRoomTypes?) = compareValues(
        element1?.rooms?.get(0)?.total?.amount,
        element2?.rooms?.get(0)?.total?.amount
    )
}
