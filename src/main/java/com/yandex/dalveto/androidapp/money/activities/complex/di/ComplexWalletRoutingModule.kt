/*
 * Exposes the navigator holder and the Router of a ComplexWalletCiceroneWrapper as separate
 * dependencies. Both must come from the same wrapper instance, or router commands will not reach
 * the navigator set through the holder.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.di

import com.github.terrakok.cicerone.Router
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletCiceroneWrapper
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletNavigationHolder

internal class ComplexWalletRoutingModule {

    fun provideCiceroneWrapper() = ComplexWalletCiceroneWrapper()

    fun provideComplexWalletNavigatorHolder(wraper: ComplexWalletCiceroneWrapper): ComplexWalletNavigationHolder {
        return wraper.navigatorHolder
    }

    fun provideComplexWalletRouter(wraper: ComplexWalletCiceroneWrapper): Router {
        return wraper.router
    }

}
