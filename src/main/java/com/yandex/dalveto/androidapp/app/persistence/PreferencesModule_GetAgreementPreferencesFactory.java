/*
 * Gives Dagger an AgreementPreferences. On each get call it resolves a Context from the injected
 * provider and passes it to getAgreementPreferences on the PreferencesModule.INSTANCE singleton.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetAgreementPreferencesFactory implements Factory<AgreementPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetAgreementPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AgreementPreferences get() {
    return getAgreementPreferences(contextProvider.get());
  }

  public static PreferencesModule_GetAgreementPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetAgreementPreferencesFactory(contextProvider);
  }

  public static AgreementPreferences getAgreementPreferences(Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so null
    // is never injected.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.getAgreementPreferences(context));
  }
}
