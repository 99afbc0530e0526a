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
    open fun getAppEnv(context: Context): AppEnv = AppEnvImpl(context)
}
