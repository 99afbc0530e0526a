/*
 * On each get(), asks the Context provider for a Context and converts it into a
 * DrawableBitmapProvider through the static drawableUtils, which also rejects null.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import maps.DrawableBitmapProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DrawableBitmapProvider from a Context through ApplicationInteractorsModule.Companion.
 */
public final class ApplicationInteractorsModule_Companion_DrawableUtilsFactory implements Factory<DrawableBitmapProvider> {
  private final Provider<Context> contextProvider;

  public ApplicationInteractorsModule_Companion_DrawableUtilsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawableBitmapProvider get() {
    // The method name drawableUtils differs from the DrawableBitmapProvider type it returns. It
    // follows the Companion method it calls.
    return drawableUtils(contextProvider.get());
  }

  public static ApplicationInteractorsModule_Companion_DrawableUtilsFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationInteractorsModule_Companion_DrawableUtilsFactory(contextProvider);
  }

  /**
   * If the Companion method yields null, checkNotNullFromProvides throws a NullPointerException
   * instead of returning it.
   */
  public static DrawableBitmapProvider drawableUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.drawableUtils(context));
  }
}
