/*
 * Bargain choices for the interface, each with an integer type and a display label.
 */
package com.valnolia.move.data.model.filter

enum class BargainUIType(val type: Int) {
    selling(0),
    rent(1),
    rentDaily(3);

    fun getDescription(): String {
        // Matches on ordinal rather than type, so rentDaily (type 3) matches at ordinal 2.
        return when (this.ordinal) {
            selling.ordinal -> "Купить"
            rent.ordinal -> "Снять"
            rentDaily.ordinal -> "Посуточно"
            else -> ""
        }
    }
}
