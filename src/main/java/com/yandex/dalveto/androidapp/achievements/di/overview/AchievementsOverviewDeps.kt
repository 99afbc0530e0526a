/*
 * Everything the overview component must receive from outside: the interactor, localization
 * service, locale provider and deeplink formatter used to build AchievementsStore, plus the router
 * given to the overview presenter.
 */
package com.yandex.dalveto.androidapp.achievements.di.overview

import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter
import dependencies.AppDependencies as BaseDeps

interface AchievementsOverviewDeps : BaseDeps {

    /**
     * Also re-exposed through the overview component, which extends AchievementAwardsDeps and so
     * must supply this getter.
     */
    fun getAchievementsInteractor(): AchievementsInteractor

    fun getLocalizationService(): LocalizationService

    fun getLocaleProvider(): LocaleProvider

    fun getDeeplinkFormatter(): DeeplinkFormatter

    fun getMainSmartRouter(): MainSmartRouter

}
