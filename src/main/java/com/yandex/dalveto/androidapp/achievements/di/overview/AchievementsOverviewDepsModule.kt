package com.yandex.dalveto.androidapp.achievements.di.overview

import dagger.Binds
import dagger.Module
import hb.BaseDeps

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
