/*
 * Two kinds of menu entry, Item and Header, held in MenuItem.type.
 */
package com.valnolia.move.data.model.menu

enum class MenuItemType {
    Item, Header
}
