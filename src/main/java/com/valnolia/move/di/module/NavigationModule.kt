/*
 * Supplies the screen navigators. One global Cicerone built around a MoveRouter backs
 * MainNavigator. A single LocalCiceroneHolder is shared by the home-scope, map, filter and
 * object-card navigators.
 */
package com.valnolia.move.di.module

import com.valnolia.move.ui.navigation.LocalCiceroneHolder
import com.valnolia.move.ui.navigation.MoveRouter
import com.valnolia.move.ui.navigation.navigator.FilterNavigator
import com.valnolia.move.ui.navigation.navigator.HomeScopeNavigator
import com.valnolia.move.ui.navigation.navigator.MainNavigator
import com.valnolia.move.ui.navigation.navigator.MapNavigator
import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.terrakok.cicerone.Cicerone

@Module
class NavigationModule {

    /**
     * Both fields live in the module instance, which Dagger creates once per component. Even the
     * unscoped map and filter navigators built below therefore reuse the same holder.
     */
    private val cicerone = Cicerone.create(MoveRouter())

    private val localCiceroneHolder = LocalCiceroneHolder()

    @Singleton
    @Provides
    fun provideMainNavigator() = MainNavigator(cicerone)

    @Singleton
    @Provides
    fun provideHomeScopeNavigator() = HomeScopeNavigator(localCiceroneHolder)

    @Provides
    fun provideMapNavigator(mainNavigator: MainNavigator) =
        MapNavigator(mainNavigator, localCiceroneHolder)

    @Provides
    fun provideFilterNavigator() = FilterNavigator(localCiceroneHolder)

    @Singleton
    @Provides
    fun provideObjectCardNavigator() = ObjectCardNavigator(localCiceroneHolder)

}
