/*
 * Open map point base that adds a numeric object id, zero until it is set; Advert extends it.
 */
package com.valnolia.move.data.model.map

open class MapIcons : AbstractPoint() {

    var object_id: Long = 0
}
