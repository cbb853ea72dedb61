/*
 * Registers MainActivity, FilterActivity and ObjectCardActivity with dagger-android; each method
 * makes Dagger generate a subcomponent that injects the returned activity type.
 */
package com.valnolia.move.di.module

import com.valnolia.move.ui.activity.FilterActivity
import com.valnolia.move.ui.activity.MainActivity
import com.valnolia.move.ui.activity.ObjectCardActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ActivityBuilder {

    @ContributesAndroidInjector
    fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector
    fun bindFilterActivity(): FilterActivity

    @ContributesAndroidInjector
    fun bindObjectCardActivity(): ObjectCardActivity
}
