/*
 * Maps a district rating payload, parsed by Gson through its SerializedName keys, into a
 * DistrictsRateBlockData; each raw rating pair becomes a RatingModel, and the position goes
 * through PositionDto.toModel.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.application.extension.toDouble
import com.valnolia.move.data.model.`object`.DistrictsRateBlockData
import com.valnolia.move.data.model.`object`.RatingModel
import com.google.gson.annotations.SerializedName

data class DistrictsRateDto(
    @SerializedName("title")
    var title: String,
    @SerializedName("district_id")
    var districtId: Int,
    @SerializedName("average_rating")
    var averageRating: Double,
    @SerializedName("ratings")
    var ratings: List<List<Any>>,
    @SerializedName("position")
    var position: PositionDto
) {
    fun toModel(): DistrictsRateBlockData {

        return DistrictsRateBlockData(
            title = title,
            districtId = districtId,
            averageRating = averageRating,
            ratings = ratings.map {
                RatingModel(
                    title = it[0].toString(),
                    score = it[1].toDouble()!!
                )
            },
            position = position.toModel()
        )
    }
}
