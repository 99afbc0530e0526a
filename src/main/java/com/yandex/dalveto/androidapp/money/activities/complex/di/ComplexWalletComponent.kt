/*
 * Declares the dependency graph for the complex wallet screens. It injects the three fragments and
 * exposes one edit presenter. It is built through a Builder that must be given a
 * ComplexWalletModue before build is called.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.di

import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletWthdrawFragment
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.ComplexWalletItemsChoosingFragment
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditFragment
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditPresenter

interface ComplexWalletComponent : dependencies.AppDependencies {

    fun inject(fragment: ComplexWalletWthdrawFragment)
    fun inject(fragment: ComplexWalletItemsChoosingFragment)
    fun inject(fragment: ComplexWalletEditFragment)

    /**
     * The star projections let this one property hold either the Flutterwave or the SBP presenter
     * that the module returns.
     */
    val presenter: ComplexWalletEditPresenter<*, *>

    interface Builder {
        fun module(module: ComplexWalletModue): Builder
        fun build(): ComplexWalletComponent
    }
}
