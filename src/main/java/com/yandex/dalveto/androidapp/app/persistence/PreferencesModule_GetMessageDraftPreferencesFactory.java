/*
 * Produces MessageDraftPreferences for Dagger. Each get call resolves a Context and passes it to
 * getMessageDraftPreferences on the PreferencesModule.INSTANCE singleton.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.messages.data.MessageDraftPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetMessageDraftPreferencesFactory implements Factory<MessageDraftPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetMessageDraftPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageDraftPreferences get() {
    // Resolves the Context and calls the module on every request. No instance is kept between
    // calls.
    return getMessageDraftPreferences(contextProvider.get());
  }

  public static PreferencesModule_GetMessageDraftPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetMessageDraftPreferencesFactory(contextProvider);
  }

  public static MessageDraftPreferences getMessageDraftPreferences(Context context) {
    // Goes through INSTANCE. A null result from the module triggers a NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.getMessageDraftPreferences(context));
  }
}
