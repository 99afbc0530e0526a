/*
 * Puts the overview component itself into a multibound map of base dependencies under two keys,
 * AchievementCommonDeps and AchievementAwardsDeps, so a lookup by either contract class yields
 * this component.
 */
package com.yandex.dalveto.androidapp.achievements.di.overview

import com.yandex.dalveto.androidapp.achievements.di.awards.AchievementAwardsDeps
import com.yandex.dalveto.androidapp.achievements.di.common.AchievementCommonDeps
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dependencies.AppDependencies as BaseDeps
import dependencies.DependenciesKey

@Module
interface AchievementsOverviewDepsModule {

    @Binds
    @IntoMap
    @DependenciesKey(AchievementCommonDeps::class)
    fun bindAchievementCommonDeps(component: AchievementsOverviewComponent): BaseDeps

    @Binds
    @IntoMap
    @DependenciesKey(AchievementAwardsDeps::class)
    fun bindAchievementAwardsDeps(component: AchievementsOverviewComponent): BaseDeps
}
