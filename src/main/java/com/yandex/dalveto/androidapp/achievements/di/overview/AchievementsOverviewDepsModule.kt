package com.yandex.dalveto.androidapp.achievements.di.overview

import dagger.Binds
import dagger.Module
import dependencies.AppDependencies as BaseDeps

/**
 * Exposes the overview component instance as a BaseDeps binding.
 */
@Module
interface AchievementsOverviewDepsModule {

    @Binds
    fun bindAchievementCommonDeps(component: AchievementsOverviewComponent): BaseDeps

    @Binds
    fun bindAchievementAwardsDeps(component: AchievementsOverviewComponent): BaseDeps
}
