/*
 * Builds the MapGeoNotificationsPresenter by gathering ten dependencies and passing them to the
 * module's provideMapGeoNotificationsPresenter. The dependencies are the interactor, a tips
 * manager, a repository, five requester types, an app-settings use case and an experiments
 * interactor. Five of these requester types are the same types that other factories in this
 * package produce from the module. The constructor and create only store the providers, and all
 * resolution happens in get. Changing the module method's parameter list means changing the
 * fields, the constructor, create, the static method and get together, because each lists the
 * inputs in the same order.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di;

import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeoNotificationsRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.GeoNotificationsConfirmationRequester;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoLocationPermissionRequester;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoNotificationsPresenter;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoLocationEnabledRequester;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoNotificationRequester;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoNotificationsPermissionRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapGeoNotificationsModule_ProvideMapGeoNotificationsPresenterFactory implements Factory<MapGeoNotificationsPresenter> {
    private final MapGeoNotificationsModule module;

    /**
     * The same GeoNotificationsInteractor type that the requester factories take; this field is
     * resolved separately for the presenter on each get.
     */
    private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

    private final Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider;

    /**
     * Repository gateway passed straight through to the module method; this factory does not read
     * it.
     */
    private final Provider<GeoNotificationsRepository> geoNotificationsRepositoryProvider;

    /**
     * Provider of the confirmation requester type that
     * MapGeoNotificationsModule_ProvideGeoNotificationsConfirmationRequesterFactory produces.
     */
    private final Provider<GeoNotificationsConfirmationRequester> geoNotificationsConfirmationRequesterProvider;

    /**
     * Provider of the location-enabled requester type that the module's
     * provideGeoLocationEnabledRequester returns.
     */
    private final Provider<GeoLocationEnabledRequester> geoLocationEnabledRequesterProvider;

    /**
     * Provider of the permission requester type that the module builds from the interactor and
     * RxPermissions.
     */
    private final Provider<GeoNotificationsPermissionRequester> geoNotificationsPermissionRequesterProvider;

    /**
     * Despite its name, this field holds a Provider of MapGeoLocationPermissionRequester, the type
     * that the module's no-argument provideGeoLocationPermissionRequester returns.
     */
    private final Provider<MapGeoLocationPermissionRequester> geoLocationPermissionRequesterProvider;

    /**
     * Holds a Provider of GeoNotificationRequester, the type that the module's
     * provideNotificationsRequester returns.
     */
    private final Provider<GeoNotificationRequester> notificationRequesterProvider;

    /**
     * App-settings use case, passed through to the module method unchanged.
     */
    private final Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider;

    /**
     * Experiments interactor, passed to the module method as its last argument.
     */
    private final Provider<ExperimentsInteractor> experimentsInteractorProvider;

    /**
     * Stores the providers without calling them, so no dependency is built when the factory is
     * created.
     */
    public MapGeoNotificationsModule_ProvideMapGeoNotificationsPresenterFactory(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider, Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider, Provider<GeoNotificationsRepository> geoNotificationsRepositoryProvider, Provider<GeoNotificationsConfirmationRequester> geoNotificationsConfirmationRequesterProvider, Provider<GeoLocationEnabledRequester> geoLocationEnabledRequesterProvider, Provider<GeoNotificationsPermissionRequester> geoNotificationsPermissionRequesterProvider, Provider<MapGeoLocationPermissionRequester> geoLocationPermissionRequesterProvider, Provider<GeoNotificationRequester> notificationRequesterProvider, Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider, Provider<ExperimentsInteractor> experimentsInteractorProvider) {
        this.module = module;
        this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
        this.geoNotificationTipsManagerProvider = geoNotificationTipsManagerProvider;
        this.geoNotificationsRepositoryProvider = geoNotificationsRepositoryProvider;
        this.geoNotificationsConfirmationRequesterProvider = geoNotificationsConfirmationRequesterProvider;
        this.geoLocationEnabledRequesterProvider = geoLocationEnabledRequesterProvider;
        this.geoNotificationsPermissionRequesterProvider = geoNotificationsPermissionRequesterProvider;
        this.geoLocationPermissionRequesterProvider = geoLocationPermissionRequesterProvider;
        this.notificationRequesterProvider = notificationRequesterProvider;
        this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
    }

    /**
     * Same argument order as the constructor. Swapping two providers of the same type would
     * compile but would feed the wrong object to the presenter.
     */
    public static MapGeoNotificationsModule_ProvideMapGeoNotificationsPresenterFactory create(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider, Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider, Provider<GeoNotificationsRepository> geoNotificationsRepositoryProvider, Provider<GeoNotificationsConfirmationRequester> geoNotificationsConfirmationRequesterProvider, Provider<GeoLocationEnabledRequester> geoLocationEnabledRequesterProvider, Provider<GeoNotificationsPermissionRequester> geoNotificationsPermissionRequesterProvider, Provider<MapGeoLocationPermissionRequester> geoLocationPermissionRequesterProvider, Provider<GeoNotificationRequester> notificationRequesterProvider, Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider, Provider<ExperimentsInteractor> experimentsInteractorProvider) {
        return new MapGeoNotificationsModule_ProvideMapGeoNotificationsPresenterFactory(module, geoNotificationsInteractorProvider, geoNotificationTipsManagerProvider, geoNotificationsRepositoryProvider, geoNotificationsConfirmationRequesterProvider, geoLocationEnabledRequesterProvider, geoNotificationsPermissionRequesterProvider, geoLocationPermissionRequesterProvider, notificationRequesterProvider, getAppSettingsUseCaseProvider, experimentsInteractorProvider);
    }

    public static MapGeoNotificationsPresenter provideMapGeoNotificationsPresenter(MapGeoNotificationsModule instance, GeoNotificationsInteractor geoNotificationsInteractor, GeoNotificationTipsManager geoNotificationTipsManager, GeoNotificationsRepository geoNotificationsRepository, GeoNotificationsConfirmationRequester geoNotificationsConfirmationRequester, GeoLocationEnabledRequester geoLocationEnabledRequester, GeoNotificationsPermissionRequester geoNotificationsPermissionRequester, MapGeoLocationPermissionRequester geoLocationPermissionRequester, GeoNotificationRequester notificationRequester, GetAppSettingsUseCase getAppSettingsUseCase, ExperimentsInteractor experimentsInteractor) {
        // The ten arguments are passed in the order the module method declares them. A null
        // presenter throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideMapGeoNotificationsPresenter(geoNotificationsInteractor, geoNotificationTipsManager, geoNotificationsRepository, geoNotificationsConfirmationRequester, geoLocationEnabledRequester, geoNotificationsPermissionRequester, geoLocationPermissionRequester, notificationRequester, getAppSettingsUseCase, experimentsInteractor));
    }

    @Override
    public MapGeoNotificationsPresenter get() {
        // Calls all ten providers left to right in the argument order, from the interactor to the
        // experiments interactor. If any provider throws, the providers after it are not called
        // and no presenter is built. The factory keeps no presenter between calls.
        return provideMapGeoNotificationsPresenter(module, geoNotificationsInteractorProvider.get(), geoNotificationTipsManagerProvider.get(), geoNotificationsRepositoryProvider.get(), geoNotificationsConfirmationRequesterProvider.get(), geoLocationEnabledRequesterProvider.get(), geoNotificationsPermissionRequesterProvider.get(), geoLocationPermissionRequesterProvider.get(), notificationRequesterProvider.get(), getAppSettingsUseCaseProvider.get(), experimentsInteractorProvider.get());
    }
}
