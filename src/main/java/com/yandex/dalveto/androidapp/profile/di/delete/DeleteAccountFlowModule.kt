/*
 * Creates a Cicerone around a DeleteAccountFlowRouter that wraps the main router. It then exposes
 * that router both as the generic Router and as the concrete flow type, along with its
 * NavigatorHolder.
 */
package com.yandex.dalveto.androidapp.profile.di.delete

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.profile.presentation.delete.DeleteAccountFlowRouter

class DeleteAccountFlowModule {

    fun provideCicerone(mainRouter: MainSmartRouter) = Cicerone.create(DeleteAccountFlowRouter(mainRouter))

    /**
     * This method and the two after it read from the Cicerone passed in. Screens only reach the
     * navigator set on the holder if all three get the same instance.
     */
    fun provideFlowRouter(cicerone: Cicerone<DeleteAccountFlowRouter>): Router = cicerone.router

    fun provideDeleteAccountFlowRouter(
        cicerone: Cicerone<DeleteAccountFlowRouter>,
    ): DeleteAccountFlowRouter = cicerone.router

    fun provideNavigatorHolder(cicerone: Cicerone<DeleteAccountFlowRouter>): NavigatorHolder =
        cicerone.getNavigatorHolder()
}
