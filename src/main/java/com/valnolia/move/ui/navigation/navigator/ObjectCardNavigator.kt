package com.valnolia.move.ui.navigation.navigator

import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.model.`object`.AdditionalBlock
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.ui.navigation.LocalCiceroneHolder
import com.valnolia.move.ui.navigation.Screen
import java.util.ArrayList

class ObjectCardNavigator(
        localCiceroneHolder: LocalCiceroneHolder
) : BaseAppNavigator(localCiceroneHolder) {

    fun newRootObjectCardScreen(item: SearchItem) {
        getCicerone().router.newRootScreen(Screen.ObjectCard(item))
    }

    fun navigateToPanorama(point: Point) {
        getCicerone().router.navigateTo(Screen.Panorama(point))
    }

    fun navigateToAdditionalBlocks(list: ArrayList<AdditionalBlock>) {
        getCicerone().router.navigateTo(Screen.ObjectCardAdditional(list))
    }

    fun navigateToGallery(images: List<String>) {
        // Gallery alone opens transparent, so the card shows through while it is dragged away;
        // SimpleMap uses the OneScreen default.
        getCicerone().router.navigateTo(Screen.OneScreen(Screen.ObjectCardGallery(images), enableTransparent = true))
    }

    fun navigateToSimpleMap(point: Point) {
        getCicerone().router.navigateTo(Screen.OneScreen(Screen.SimpleMap(point)))
    }

    /**
     * Has the same effect as the inherited exit(), since both call router.exit on this scope's
     * Cicerone.
     */
    fun backToPrevious() {
        getCicerone().router.exit()
    }

    override fun getComponentName(): String = "ObjectCard"

}
