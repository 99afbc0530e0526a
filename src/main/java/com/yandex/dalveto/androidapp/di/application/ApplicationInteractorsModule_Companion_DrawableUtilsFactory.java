package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import ui.DrawableUtils2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DrawableUtils2 from a Context through ApplicationInteractorsModule.Companion.
 */
public final class ApplicationInteractorsModule_Companion_DrawableUtilsFactory implements Factory<DrawableUtils2> {
  private final Provider<Context> contextProvider;

  public ApplicationInteractorsModule_Companion_DrawableUtilsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawableUtils2 get() {
    return drawableUtils(contextProvider.get());
  }

  public static ApplicationInteractorsModule_Companion_DrawableUtilsFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationInteractorsModule_Companion_DrawableUtilsFactory(contextProvider);
  }

  public static DrawableUtils2 drawableUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.drawableUtils(context));
  }
}
