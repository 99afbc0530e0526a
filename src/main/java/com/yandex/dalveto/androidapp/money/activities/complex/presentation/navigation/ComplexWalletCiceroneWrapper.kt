/*
 * Builds one Cicerone instance and exposes its router and navigator holder as a pair that share
 * that instance.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

class ComplexWalletCiceroneWrapper {

    val router: Router
    val navigatorHolder: ComplexWalletNavigationHolder

    init {
        // The router and holder must come from the same Cicerone object, or commands would reach
        // no navigator.
        val cicerone = Cicerone.create(Router())
        router = cicerone.router
        navigatorHolder = ComplexWalletNavigationHolder(cicerone.getNavigatorHolder())
    }

}
