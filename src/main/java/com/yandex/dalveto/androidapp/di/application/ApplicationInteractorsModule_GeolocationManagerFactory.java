/*
 * Builds a GeolocationManager for Dagger from seven dependencies: fused location, location
 * settings, a permissions checker and requester, a time source, geolocation preferences and an
 * error handler. The constructor stores one provider per dependency. get resolves all seven and
 * forwards them to the static geolocationManager, which calls
 * ApplicationInteractorsModule.geolocationManager and throws if that returns null. Nothing is
 * cached, so every get resolves every provider again.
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

public final class ApplicationInteractorsModule_GeolocationManagerFactory implements Factory<GeolocationManager> {
    private final Provider<DateTimeProvider> dateTimeProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<FusedLocationService> fusedLocationServiceProvider;
    private final Provider<GeolocationPrefs> geolocationPreferencesProvider;
    private final Provider<Permissions> permissionsProvider;
    private final Provider<PermissionsRequester> permissionsRequesterProvider;
    private final Provider<SettingsService> settingsServiceProvider;

    /**
     * The parameter order differs from the field declaration order. get passes values by position,
     * so the stored providers must line up with the geolocationManager parameters: fused location,
     * settings, requester, time, permissions, preferences, error handler.
     */
    public ApplicationInteractorsModule_GeolocationManagerFactory(Provider<FusedLocationService> provider, Provider<SettingsService> provider2, Provider<PermissionsRequester> provider3, Provider<DateTimeProvider> provider4, Provider<Permissions> provider5, Provider<GeolocationPrefs> provider6, Provider<ErrorHandler> provider7) {
        this.fusedLocationServiceProvider = provider;
        this.settingsServiceProvider = provider2;
        this.permissionsRequesterProvider = provider3;
        this.dateTimeProvider = provider4;
        this.permissionsProvider = provider5;
        this.geolocationPreferencesProvider = provider6;
        this.errorHandlerProvider = provider7;
    }

    public static ApplicationInteractorsModule_GeolocationManagerFactory create(Provider<FusedLocationService> provider, Provider<SettingsService> provider2, Provider<PermissionsRequester> provider3, Provider<DateTimeProvider> provider4, Provider<Permissions> provider5, Provider<GeolocationPrefs> provider6, Provider<ErrorHandler> provider7) {
        return new ApplicationInteractorsModule_GeolocationManagerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * This is static so callers that already hold the seven values can build the manager without
     * providers. The module result goes through Preconditions.checkNotNullFromProvides and is cast back to
     * GeolocationManager.
     */
    public static GeolocationManager geolocationManager(FusedLocationService fusedLocationService, SettingsService settingsService, PermissionsRequester permissionsRequester, DateTimeProvider dateTimeProvider2, Permissions permissions, GeolocationPrefs geolocationPrefs, ErrorHandler errorHandler) {
        return (GeolocationManager) Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.geolocationManager(fusedLocationService, settingsService, permissionsRequester, dateTimeProvider2, permissions, geolocationPrefs, errorHandler));
    }

    @Override // zg.Provider
    public GeolocationManager get() {
        // Java evaluates the arguments left to right, so all seven providers are read before the
        // module call. If any provider throws, the manager is not built and the exception
        // propagates out of get.
        return geolocationManager(this.fusedLocationServiceProvider.get(), this.settingsServiceProvider.get(), this.permissionsRequesterProvider.get(), this.dateTimeProvider.get(), this.permissionsProvider.get(), this.geolocationPreferencesProvider.get(), this.errorHandlerProvider.get());
    }
}
