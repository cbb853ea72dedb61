/*
 * Maps a parsed search result page into SearchList, keeping totalCount as it is.
 */
package com.valnolia.move.data.network.dto

import com.valnolia.move.data.model.search.SearchList
import com.valnolia.move.data.util.DateConverter
import com.google.gson.annotations.SerializedName

data class SearchListDto(
		@SerializedName("total_count") val totalCount: Int,
		@SerializedName("items") val items: List<ItemsDto>,
		@SerializedName("ads") val ads: List<AdvertisementDto>
) {
	/**
	 * Items are converted with the given DateConverter, while ads are converted without one.
	 */
	fun toModel(dateConverter: DateConverter): SearchList {
		return SearchList(
				totalCount,
				items.map { it.toModel(dateConverter) },
				ads.map { it.toModel() }
		)
	}
}
