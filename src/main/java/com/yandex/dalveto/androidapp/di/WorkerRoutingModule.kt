/*
 * Exposes the navigator holder and the router of SupportCiceroneWrapper as separate injectable
 * types.
 */
package com.yandex.dalveto.androidapp.di

import com.yandex.dalveto.androidapp.support.presentation.SupportCiceroneWrapper
import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter
import dagger.Module
import dagger.Provides

@Module
internal object WorkerRoutingModule {

    /**
     * Unscoped: each injection re-reads the wrapper property, so sharing depends on the wrapper's
     * own binding.
     */
    @JvmStatic
    @Provides
    fun provideSupportNavigatorHolder(ciceroneWrapper: SupportCiceroneWrapper): SupportNavigatorHolder {
        return ciceroneWrapper.navigatorHolder
    }

    @JvmStatic
    @Provides
    fun provideSupportRouter(ciceroneWrapper: SupportCiceroneWrapper): SupportRouter {
        return ciceroneWrapper.router
    }
}
