package com.yandex.dalveto.androidapp.di.application

import android.content.Context
import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.AppEnvImpl
import dagger.Module
import dagger.Provides

/**
 * Open, with an open provider, so a subclass can override getAppEnv. It has no scope, so each
 * injection builds a new AppEnvImpl.
 */
@Module
open class AppEnvModule {

    @Provides
    open fun getAppEnv(context: Context): AppEnv = AppEnvImpl(context, localBackendUrl())

    companion object {
        /**
         * The setting that points the app at the backend stand-in of stubs/backend: the system
         * property dalveto.backend, else the environment variable DALVETO_BACKEND, such as
         * http://localhost:8095. Unset, the app keeps its own hosts.
         */
        @JvmStatic
        fun localBackendUrl(): String? =
            (System.getProperty("dalveto.backend") ?: System.getenv("DALVETO_BACKEND"))
                ?.trimEnd('/')
                ?.takeIf { it.isNotEmpty() }
    }
}
