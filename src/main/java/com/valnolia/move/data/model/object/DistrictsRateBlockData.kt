/*
 * District rating data: average score, individual ratings and a position, all reassignable.
 */
package com.valnolia.move.data.model.`object`

data class DistrictsRateBlockData(
    var title: String,
    var districtId: Int,
    var averageRating: Double,
    var ratings: List<RatingModel>,
    var position: PositionModel
)
