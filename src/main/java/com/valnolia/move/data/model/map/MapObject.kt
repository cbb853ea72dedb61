/*
 * Groups the map data for one request id, keeping each kind of map item in its own list; every
 * field has a default, so any can be omitted.
 */
package com.valnolia.move.data.model.map

data class MapObject(
    var requestId: Long = 0,
    var totalCount: Int = 0,
    var clusters: ArrayList<Cluster> = arrayListOf(),
    var points: ArrayList<Point> = arrayListOf(),
    var multiPlaces: ArrayList<MultiPlace> = arrayListOf(),
    var singlePlaces: ArrayList<SinglePlace> = arrayListOf(),
    var novostroyki: ArrayList<NewBuilding> = arrayListOf(),
    val ads: ArrayList<Advert> = arrayListOf()
) {

    companion object {
        /**
         * Single shared instance built from all the defaults.
         */
        val Empty = MapObject()
    }

    /**
     * Builds a new list of clusters, then multiPlaces, then singlePlaces; points, novostroyki and
     * ads are not included.
     */
    fun getAllPoints(): ArrayList<AbstractPoint> {
        val items = ArrayList<AbstractPoint>()
        items.addAll(clusters)
        items.addAll(multiPlaces)
        items.addAll(singlePlaces)
        return items
    }
}
