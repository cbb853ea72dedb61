/*
 * Gson-mapped response holding a status code and a list of advertisement DTOs.
 */
package com.valnolia.move.data.network.dto

import com.google.gson.annotations.SerializedName

class AdvertiseListDto(
        @SerializedName("status") val status: Int,
        @SerializedName("data") val data: List<AdvertisementDto>
)
