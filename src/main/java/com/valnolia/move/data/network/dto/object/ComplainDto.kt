/*
 * Maps a complaint option from the network into Complain, turning the integer need_message flag
 * into a Boolean through the toBoolean extension.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.application.extension.toBoolean
import com.valnolia.move.data.model.`object`.Complain
import com.google.gson.annotations.SerializedName

class ComplainDto (
		val id: Int,
		val title: String,
		@SerializedName("need_message") val needMessage: Int
) {
	fun toModel(): Complain {
		return Complain(
			id,
			title,
			needMessage.toBoolean()
		)
	}
}
