/*
 * Builds an AppEnv for Dagger by handing a Context from contextProvider to the AppEnvModule
 * instance held in module. Nothing is cached, so each get() fetches a Context and calls the module
 * again; any reuse has to come from whatever wraps this factory.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import com.yandex.dalveto.androidapp.AppEnv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppEnvModule_GetAppEnvFactory implements Factory<AppEnv> {
    private final AppEnvModule module;
    private final Provider<Context> contextProvider;

    public AppEnvModule_GetAppEnvFactory(AppEnvModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppEnvModule_GetAppEnvFactory create(AppEnvModule module, Provider<Context> contextProvider) {
        return new AppEnvModule_GetAppEnvFactory(module, contextProvider);
    }

    public static AppEnv getAppEnv(AppEnvModule instance, Context context) {
        // Throws NullPointerException if the module returns null, so an injected AppEnv is never
        // null.
        return Preconditions.checkNotNullFromProvides(instance.getAppEnv(context));
    }

    @Override
    public AppEnv get() {
        return getAppEnv(module, contextProvider.get());
    }
}
