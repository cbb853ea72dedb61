/*
 * Menu entry with a fixed type and text, plus an optional resId that defaults to null.
 */
package com.valnolia.move.data.model.menu

class MenuItem(
    val type: MenuItemType,
    val text: String,
    val resId: Int? = null
)
