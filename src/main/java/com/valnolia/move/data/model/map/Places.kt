/*
 * Open base for place entries, adding an object id, a premium flag and price text.
 */
package com.valnolia.move.data.model.map

open class Places: AbstractPoint() {
    var object_id: Long = 0
    var premium: Boolean = false
    var price: String = ""
}
