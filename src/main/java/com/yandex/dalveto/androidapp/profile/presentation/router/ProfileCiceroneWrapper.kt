/*
 * Creates one Cicerone around a ProfileRouter and exposes that router with a wrapped holder, so
 * navigators receive its commands.
 */
package com.yandex.dalveto.androidapp.profile.presentation.router

import com.github.terrakok.cicerone.Cicerone

class ProfileCiceroneWrapper {

    val router: ProfileRouter
    val navigatorHolder: ProfileNavigatorHolder

    init {
        val cicerone = Cicerone.create(ProfileRouter())
        router = cicerone.router
        navigatorHolder = ProfileNavigatorHolder(cicerone.getNavigatorHolder())
    }
}
