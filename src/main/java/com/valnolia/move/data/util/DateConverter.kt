/*
 * Converts Dates to and from ISO 8601 text with Gson's ISO8601Utils; formatting includes
 * milliseconds and parsing starts at index zero.
 */
package com.valnolia.move.data.util

import com.google.gson.internal.bind.util.ISO8601Utils

import java.text.ParsePosition
import java.util.Date

class DateConverter {

    fun dateToString(date: Date): String {
        return ISO8601Utils.format(date, true)
    }

    fun stringToDate(string: String): Date {
        return ISO8601Utils.parse(
                string,
                ParsePosition(0))
    }
}
