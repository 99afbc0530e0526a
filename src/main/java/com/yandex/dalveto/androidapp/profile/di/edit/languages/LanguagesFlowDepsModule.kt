/*
 * Exposes LanguagesFlowComponent as AppDependencies for the completion screen and for the
 * language-selection screen.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages

import dependencies.AppDependencies

abstract class LanguagesFlowDepsModule {
    abstract fun bindCompletionDeps(component: LanguagesFlowComponent): AppDependencies

    abstract fun bindLanguagesSelectionDeps(component: LanguagesFlowComponent): AppDependencies
}
