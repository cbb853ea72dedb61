/*
 * Root Dagger graph for App that merges the support injection module with the repository,
 * presenter, use-case, builder, database, network and navigation modules. Because the component is
 * @Singleton, each @Singleton provider in those modules yields one instance for the component's
 * lifetime.
 */
package com.valnolia.move.di

import com.valnolia.move.App
import com.valnolia.move.di.module.ActivityBuilder
import com.valnolia.move.di.module.DbModule
import com.valnolia.move.di.module.FragmentBuilder
import com.valnolia.move.di.module.NavigationModule
import com.valnolia.move.di.module.NetworkModule
import com.valnolia.move.di.module.PresenterModule
import com.valnolia.move.di.module.RepositoryModule
import com.valnolia.move.di.module.UseCaseModule
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidSupportInjectionModule::class,
    RepositoryModule::class,
    PresenterModule::class,
    UseCaseModule::class,
    ActivityBuilder::class,
    FragmentBuilder::class,
    DbModule::class,
    NetworkModule::class,
    NavigationModule::class])
interface ApplicationComponent : AndroidInjector<App> {

    /**
     * The factory takes the App instance and binds it into the graph. The component it returns
     * then injects App's members.
     */
    @Component.Factory
    abstract class Factory : AndroidInjector.Factory<App>
}
