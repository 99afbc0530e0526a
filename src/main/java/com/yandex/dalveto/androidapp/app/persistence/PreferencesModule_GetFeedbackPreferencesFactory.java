/*
 * Gives Dagger FeedbackPreferences. Each get call pulls a Context from the provider and passes it
 * to getFeedbackPreferences on the PreferencesModule.INSTANCE singleton.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.feedback.data.FeedbackPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetFeedbackPreferencesFactory implements Factory<FeedbackPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetFeedbackPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackPreferences get() {
    // Every call goes through the module again, and this factory keeps no instance between calls.
    return getFeedbackPreferences(contextProvider.get());
  }

  public static PreferencesModule_GetFeedbackPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetFeedbackPreferencesFactory(contextProvider);
  }

  public static FeedbackPreferences getFeedbackPreferences(Context context) {
    // The call goes through INSTANCE rather than a static method. A null result raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.getFeedbackPreferences(context));
  }
}
