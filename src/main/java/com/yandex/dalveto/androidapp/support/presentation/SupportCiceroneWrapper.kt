/*
 * Creates one Cicerone instance around a SupportRouter and exposes its router and its wrapped
 * navigator holder, so both use the same Cicerone.
 */
package com.yandex.dalveto.androidapp.support.presentation

import com.github.terrakok.cicerone.Cicerone
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope

@WorkerScope
class SupportCiceroneWrapper(
    stringsProvider: StringsProvider
) {
    val router: SupportRouter

    val navigatorHolder: SupportNavigatorHolder

    init {
        // Cicerone's type parameter makes cicerone.router a SupportRouter, so no cast is needed.
        val cicerone = Cicerone.create(SupportRouter(stringsProvider))
        router = cicerone.router
        navigatorHolder = SupportNavigatorHolder(cicerone.getNavigatorHolder())
    }

}
