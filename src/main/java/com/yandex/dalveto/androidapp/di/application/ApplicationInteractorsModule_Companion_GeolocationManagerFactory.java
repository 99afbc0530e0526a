/*
 * Collects seven providers in the constructor. On each get(), it resolves all seven and passes
 * them by position to ApplicationInteractorsModule.Companion.geolocationManager through the static
 * geolocationManager method. The constructor, create(), get() and the static method all use the
 * same parameter order, so a change to one must be matched in the others. Only providers are
 * stored, so every get() calls the module again and applies the non-null check.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.ErrorHandler;
import com.yandex.dalveto.androidapp.core.permissions.Permissions;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.preferences.GeolocationPrefs;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import location.FusedLocationService;
import location.SettingsService;

import javax.inject.Provider;

/**
 * Supplies GeolocationManager from seven dependencies: the location and settings services,
 * permission requesting and checking, a clock, stored geolocation preferences and an error
 * handler.
 */
public final class ApplicationInteractorsModule_Companion_GeolocationManagerFactory implements Factory<GeolocationManager> {
  private final Provider<FusedLocationService> fusedLocationServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<PermissionsRequester> permissionsRequesterProvider;

  /**
   * This field holds a Provider despite lacking the Provider suffix. get() calls it to obtain the
   * DateTimeProvider passed to the module.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<Permissions> permissionsProvider;

  private final Provider<GeolocationPrefs> geolocationPreferencesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Stores the seven providers without resolving any of them, so building the factory triggers no
   * location, permission or preference lookup.
   */
  public ApplicationInteractorsModule_Companion_GeolocationManagerFactory(
      Provider<FusedLocationService> fusedLocationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<Permissions> permissionsProvider,
      Provider<GeolocationPrefs> geolocationPreferencesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.fusedLocationServiceProvider = fusedLocationServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.permissionsProvider = permissionsProvider;
    this.geolocationPreferencesProvider = geolocationPreferencesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GeolocationManager get() {
    // The seven providers are called left to right, so the location service is resolved first and
    // the error handler last. If any provider throws, the ones after it are not called and no
    // GeolocationManager is built.
    return geolocationManager(fusedLocationServiceProvider.get(), settingsServiceProvider.get(), permissionsRequesterProvider.get(), dateTimeProvider.get(), permissionsProvider.get(), geolocationPreferencesProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Only forwards to the constructor; both take the providers in the same order.
   */
  public static ApplicationInteractorsModule_Companion_GeolocationManagerFactory create(
      Provider<FusedLocationService> fusedLocationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<Permissions> permissionsProvider,
      Provider<GeolocationPrefs> geolocationPreferencesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ApplicationInteractorsModule_Companion_GeolocationManagerFactory(fusedLocationServiceProvider, settingsServiceProvider, permissionsRequesterProvider, dateTimeProvider, permissionsProvider, geolocationPreferencesProvider, errorHandlerProvider);
  }

  /**
   * This static entry point skips the providers. Its argument order must match
   * ApplicationInteractorsModule.Companion.geolocationManager.
   */
  public static GeolocationManager geolocationManager(FusedLocationService fusedLocationService,
      SettingsService settingsService, PermissionsRequester permissionsRequester,
      DateTimeProvider dateTimeProvider, Permissions permissions,
      GeolocationPrefs geolocationPreferences, ErrorHandler errorHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the Companion method yields null,
    // so neither this method nor get() ever returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.geolocationManager(fusedLocationService, settingsService, permissionsRequester, dateTimeProvider, permissions, geolocationPreferences, errorHandler));
  }
}
