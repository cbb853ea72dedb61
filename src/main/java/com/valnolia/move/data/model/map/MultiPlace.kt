/*
 * A place entry that adds a total count and a text prefix.
 */
package com.valnolia.move.data.model.map

class MultiPlace: Places() {
    var total: Int = 0
    var prefix: String = ""
}
