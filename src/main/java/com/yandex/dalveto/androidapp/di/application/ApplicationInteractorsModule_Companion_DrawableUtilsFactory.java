package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import yd.DrawableUtils2;

import sf.Factory;
import sf.Preconditions;

import zg.Provider2;

/**
 * Supplies DrawableUtils2 from a Context through ApplicationInteractorsModule.Companion.
 */
public final class ApplicationInteractorsModule_Companion_DrawableUtilsFactory implements Factory<DrawableUtils2> {
  private final Provider2<Context> contextProvider;

  public ApplicationInteractorsModule_Companion_DrawableUtilsFactory(
      Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawableUtils2 get() {
    return drawableUtils(contextProvider.get());
  }

  public static ApplicationInteractorsModule_Companion_DrawableUtilsFactory create(
      Provider2<Context> contextProvider) {
    return new ApplicationInteractorsModule_Companion_DrawableUtilsFactory(contextProvider);
  }

  public static DrawableUtils2 drawableUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.drawableUtils(context));
  }
}
