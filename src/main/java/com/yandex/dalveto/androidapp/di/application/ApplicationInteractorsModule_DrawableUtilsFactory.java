/*
 * A Dagger Factory that turns a Context provider into a DrawableBitmapProvider: get reads a
 * Context and passes it to the static drawableUtils method.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import maps.DrawableBitmapProvider;

import javax.inject.Provider;

/**
 * Supplies the DrawableBitmapProvider from a Context through ApplicationInteractorsModule.drawableUtils.
 */
public final class ApplicationInteractorsModule_DrawableUtilsFactory implements Factory<DrawableBitmapProvider> {
    private final Provider<Context> contextProvider;

    public ApplicationInteractorsModule_DrawableUtilsFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ApplicationInteractorsModule_DrawableUtilsFactory create(Provider<Context> provider) {
        return new ApplicationInteractorsModule_DrawableUtilsFactory(provider);
    }

    public static DrawableBitmapProvider drawableUtils(Context context) {
        return (DrawableBitmapProvider) Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.drawableUtils(context));
    }

    @Override // zg.Provider
    public DrawableBitmapProvider get() {
        // This class keeps no instance, so each get asks the context provider again and calls the
        // module again; any reuse depends on how the provider and the module behave.
        return drawableUtils(this.contextProvider.get());
    }
}
