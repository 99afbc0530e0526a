/*
 * Defines the component for the languages-editing flow, which injects LanguagesFlowFragment. By
 * extending LanguagesSelectionDeps and CompletionDeps, the component itself is the object that the
 * flow's selection and completion screens read their dependencies from. Its Builder takes the main
 * router, the flow's starting state, and three services before build(). mainSmartRouter and
 * initialState are the two values LanguagesFlowModule.provideCicerone needs.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages

import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionDeps
import com.yandex.dalveto.androidapp.profile.di.edit.languages.completion.CompletionDeps
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowFragment
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowState

interface LanguagesFlowComponent : LanguagesSelectionDeps, CompletionDeps {

    fun inject(languagesFlowFragment: LanguagesFlowFragment)

    interface Builder {
        fun build(): LanguagesFlowComponent

        fun mainSmartRouter(mainSmartRouter: MainSmartRouter): Builder

        fun initialState(initialState: LanguagesFlowState): Builder

        fun updateWorkerInteractor(updateWorkerInteractor: UpdateWorkerInteractor): Builder

        fun languagesInteractor(languagesInteractor: LanguagesInteractor): Builder

        fun localeProvider(localeProvider: LocaleProvider): Builder
    }
}
