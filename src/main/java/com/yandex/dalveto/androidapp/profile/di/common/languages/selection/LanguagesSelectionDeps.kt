/*
 * Declares what the languages selection screen needs from its host: a router, the languages
 * interactor and a locale provider, on top of AppDependencies.
 */
package com.yandex.dalveto.androidapp.profile.di.common.languages.selection

import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import dependencies.AppDependencies

interface LanguagesSelectionDeps : AppDependencies {
    val router: Router
    val languagesInteractor: LanguagesInteractor
    val localeProvider: LocaleProvider
}
