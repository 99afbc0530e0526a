/*
 * Dagger component for the awards screen: it takes bindings from AchievementAwardsModule and
 * outside objects from AchievementAwardsDeps, then injects AchievementAwardsFragment.
 */
package com.yandex.dalveto.androidapp.achievements.di.awards

import com.yandex.dalveto.androidapp.achievements.presentation.awards.AchievementAwardsFragment
import dagger.Component

@AchievementAwardsScope
@Component(
    modules = [AchievementAwardsModule::class],
    dependencies = [AchievementAwardsDeps::class]
)
interface AchievementAwardsComponent {

    fun inject(fragment: AchievementAwardsFragment)

}
