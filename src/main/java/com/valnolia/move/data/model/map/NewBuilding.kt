/*
 * A map icon for a new building, with a premium flag and price text.
 */
package com.valnolia.move.data.model.map

class NewBuilding: MapIcons() {
    var premium: Boolean = false
    var price: String = ""
}
