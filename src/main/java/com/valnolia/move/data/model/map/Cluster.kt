package com.valnolia.move.data.model.map

/**
 * Map point that carries a total count, which stays zero until it is assigned.
 */
class Cluster : AbstractPoint() {

    var total: Int = 0
}
