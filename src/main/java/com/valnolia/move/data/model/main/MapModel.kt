/*
 * Main-screen map entry that holds a map object, an integer zoom level and a point, tagged Map.
 */
package com.valnolia.move.data.model.main

import com.valnolia.move.data.model.map.MapObject
import com.valnolia.move.data.model.map.Point

class MapModel(val mapObject: MapObject, val zoom: Int, val point: Point): MainModel(MainModelType.Map)
