/*
 * Builds one Cicerone around a LanguagesFlowRouter made from the main router and the flow's
 * starting state. It then hands out that Cicerone's router under two types, along with its
 * navigator holder.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowRouter
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowState

class LanguagesFlowModule {

    fun provideCicerone(mainRouter: MainSmartRouter, state: LanguagesFlowState): Cicerone<LanguagesFlowRouter> {
        return Cicerone.create(LanguagesFlowRouter(mainRouter, state))
    }

    /**
     * Returns the same LanguagesFlowRouter instance as provideLanguagesFlowRouter, typed as the
     * generic Router. Commands from either type therefore reach the navigator set on the holder
     * below.
     */
    fun provideFlowRouter(cicerone: Cicerone<LanguagesFlowRouter>): Router = cicerone.router
    fun provideNavigatorHolder(cicerone: Cicerone<LanguagesFlowRouter>): NavigatorHolder = cicerone.getNavigatorHolder()
    fun provideLanguagesFlowRouter(cicerone: Cicerone<LanguagesFlowRouter>): LanguagesFlowRouter = cicerone.router
}
