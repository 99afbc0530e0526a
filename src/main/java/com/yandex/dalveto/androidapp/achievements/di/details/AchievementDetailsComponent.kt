/*
 * Dagger component for the details screen; it gets AchievementsStore through
 * AchievementCommonDeps, which the overview component implements, and injects
 * AchievementDetailsFragment.
 */
package com.yandex.dalveto.androidapp.achievements.di.details

import com.yandex.dalveto.androidapp.achievements.di.common.AchievementCommonDeps
import com.yandex.dalveto.androidapp.achievements.presentation.details.AchievementDetailsFragment
import dagger.Component

@AchievementDetailsScope
@Component(
    modules = [AchievementDetailsModule::class],
    dependencies = [AchievementCommonDeps::class]
)
interface AchievementDetailsComponent {

    fun inject(fragment: AchievementDetailsFragment)

}
