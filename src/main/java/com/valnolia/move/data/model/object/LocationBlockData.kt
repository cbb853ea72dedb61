/*
 * Map location made of coordinates paired with a zoom level.
 */
package com.valnolia.move.data.model.`object`

import com.valnolia.move.data.model.map.Coords

data class LocationBlockData(val coords: Coords, val zoom: Int) {

}
