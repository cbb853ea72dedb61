/*
 * Mutable holder for a building header: id, name, address, a build-state map and an update date.
 */
package com.valnolia.move.data.model.`object`

import java.util.Date

data class BuildingHeaderData(
    var id: Int?,
    var name: String?,
    var address: String?,
    var buildState: Map<String, Any>,
    var updated: Date?
)
