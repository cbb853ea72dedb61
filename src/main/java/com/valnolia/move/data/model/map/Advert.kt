/*
 * Map icon that also carries a url string, empty until it is set.
 */
package com.valnolia.move.data.model.map

class Advert : MapIcons() {

    var url = ""
}
