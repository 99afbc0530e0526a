/*
 * Dagger component for the overview screen that also acts as a dependency source for child
 * screens: by extending AchievementCommonDeps and AchievementAwardsDeps it exposes its scoped
 * AchievementsStore and the interactor to other components.
 */
package com.yandex.dalveto.androidapp.achievements.di.overview

import com.yandex.dalveto.androidapp.achievements.di.awards.AchievementAwardsDeps
import com.yandex.dalveto.androidapp.achievements.di.common.AchievementCommonDeps
import com.yandex.dalveto.androidapp.achievements.presentation.overview.AchievementsOverviewFragment
import dagger.Component

@AchievementsOverviewScope
@Component(
    modules = [AchievementsOverviewModule::class, AchievementsOverviewDepsModule::class],
    dependencies = [AchievementsOverviewDeps::class]
)
interface AchievementsOverviewComponent : AchievementCommonDeps, AchievementAwardsDeps {

    fun inject(fragment: AchievementsOverviewFragment)

}
