/*
 * Passes through, unchanged, the calls that fetch an object's card blocks by id, list the
 * supported route apps, and open a chosen route app at the given coordinates.
 */
package com.valnolia.move.application.usecase

import com.valnolia.move.application.map.MapRouteHelper
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.repository.ObjectCardRepository

class ObjectCardInteractor(
        private val objectCardRepository: ObjectCardRepository,
        private val mapRouteHelper: MapRouteHelper
) {
    fun getObjectCardBlocks(id: Long) = objectCardRepository.getObjectCardBlocks(id)

    fun getSupportedRouteApps() = mapRouteHelper.getSupportedRouteApps()

    fun openRouteApp(routeApp: MapRouteHelper.RouteApp, coords: Coords) = mapRouteHelper.openRouteApp(routeApp, coords)
}
