/*
 * Contract the awards component needs from its parent: the base app dependencies plus an
 * AchievementsInteractor.
 */
package com.yandex.dalveto.androidapp.achievements.di.awards

import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor
import dependencies.AppDependencies as BaseDeps

interface AchievementAwardsDeps : BaseDeps {

    fun getAchievementsInteractor(): AchievementsInteractor

}
