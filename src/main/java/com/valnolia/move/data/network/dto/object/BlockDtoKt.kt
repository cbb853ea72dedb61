package com.valnolia.move.data.network.dto.`object`

import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Numbers become their integer text, ISO 8601 date strings become "dd MMMM" in Russian, other strings stay as they are
internal fun Any?.toDisplayText(): String {

	return when (this) {
		is Number -> this.toInt().toString()
		is String -> {
			try {
				val dateStr = this
				// Throws ParseException for any string that is not an ISO 8601 date. The catch
				// returns that string unchanged.
				val d: Date = ISO8601Utils.parse(dateStr, ParsePosition(0))
				SimpleDateFormat("dd MMMM", Locale("ru")).format(d)
			} catch (e: ParseException) {
				this
			}
		}
		null -> ""
		else -> ""
	}
}
