/*
 * Contract for components that need the shared achievements store: the base app dependencies plus
 * one AchievementsStore getter.
 */
package com.yandex.dalveto.androidapp.achievements.di.common

import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore
import dependencies.AppDependencies as BaseDeps

interface AchievementCommonDeps : BaseDeps {

    fun getAchievementsStore(): AchievementsStore

}
