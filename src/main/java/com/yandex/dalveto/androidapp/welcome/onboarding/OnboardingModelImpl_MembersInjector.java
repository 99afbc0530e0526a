/*
 * Injects three fields into an OnboardingModelImpl that has already been constructed: an Android
 * Context, OnboardingPreferences and a PermissionsRequester. injectMembers resolves each provider
 * and assigns the result through its static setter, one after another. The static setters can also
 * be called on their own to set a single field. Nothing is cached, so each injection calls every
 * provider again.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.preferences.OnboardingPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingModelImpl_MembersInjector implements MembersInjector<OnboardingModelImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OnboardingPreferences> preferencesProvider;

  private final Provider<PermissionsRequester> permissionsRequesterProvider;

  public OnboardingModelImpl_MembersInjector(Provider<Context> contextProvider,
      Provider<OnboardingPreferences> preferencesProvider,
      Provider<PermissionsRequester> permissionsRequesterProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionsRequesterProvider = permissionsRequesterProvider;
  }

  @Override
  public void injectMembers(OnboardingModelImpl instance) {
    // The context is set first, then preferences, then the permissions requester; a provider that
    // throws leaves the later fields unset.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPermissionsRequester(instance, permissionsRequesterProvider.get());
  }

  /**
   * Each call returns a new injector holding the given providers.
   */
  public static MembersInjector<OnboardingModelImpl> create(Provider<Context> contextProvider,
      Provider<OnboardingPreferences> preferencesProvider,
      Provider<PermissionsRequester> permissionsRequesterProvider) {
    return new OnboardingModelImpl_MembersInjector(contextProvider, preferencesProvider, permissionsRequesterProvider);
  }

  /**
   * Assigns directly, so context must be a non-private field of OnboardingModelImpl; any earlier
   * value is overwritten.
   */
  public static void injectContext(OnboardingModelImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(OnboardingModelImpl instance,
      OnboardingPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Same direct assignment as the other setters; passing null clears the field.
   */
  public static void injectPermissionsRequester(OnboardingModelImpl instance,
      PermissionsRequester permissionsRequester) {
    instance.permissionsRequester = permissionsRequester;
  }
}
