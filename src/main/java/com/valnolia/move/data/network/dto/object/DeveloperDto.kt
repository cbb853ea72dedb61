/*
 * Maps developer data into DeveloperBlockData, copying fields as they are and parsing the
 * registration date.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.data.model.`object`.DeveloperBlockData
import com.valnolia.move.data.util.DateConverter

data class DeveloperDto(
		val id: Int,
		val title: String,
		val phone: String?,
		val logo: String?,
		var register_date: String?
) {
	/**
	 * A null register_date skips the converter and yields a null date.
	 */
	fun toModel(dateConverter: DateConverter): DeveloperBlockData {
		return DeveloperBlockData(
			id,
			title,
			phone,
			logo,
			register_date?.let { dateConverter.stringToDate(it) }
		)
	}
}
