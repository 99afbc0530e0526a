/*
 * Wires the map screen's geo-notification flow around one MapTaskSelectorFragment, which the
 * module holds and hands to each requester factory, uses directly as the location permission
 * requester, and whose activity backs RxPermissions. Every binding is MapScope, so within one
 * component the presenter and all requesters share one GeoNotificationsInteractor, the injected
 * GeoNotificationsInteractorImpl. The presenter is the root that pulls in the rest. Providers that
 * call requireActivity need the fragment attached when they run.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di

import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeoNotificationsRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractorImpl
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.GeoNotificationsConfirmationRequester
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoLocationPermissionRequester
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoNotificationsPresenter
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoLocationEnabledRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoNotificationRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoNotificationsPermissionRequester
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTaskSelectorFragment
import dagger.Module
import dagger.Provides
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Create one module per fragment and pass it to the component builder's plus.
 */
@Module
class MapGeoNotificationsModule(
        private val mapTaskSelectorFragment: MapTaskSelectorFragment
) {

    /**
     * Arguments go to MapGeoNotificationsPresenter by position, in an order that differs from this
     * method's parameters, so any change must follow the constructor's order.
     */
    @Provides
    @MapScope
    fun provideMapGeoNotificationsPresenter(
            geoNotificationsInteractor: GeoNotificationsInteractor,
            geoNotificationTipsManager: GeoNotificationTipsManager,
            geoNotificationsRepository: GeoNotificationsRepository,
            geoNotificationsConfirmationRequester: GeoNotificationsConfirmationRequester,
            geoLocationEnabledRequester: GeoLocationEnabledRequester,
            geoNotificationsPermissionRequester: GeoNotificationsPermissionRequester,
            geoLocationPermissionRequester: MapGeoLocationPermissionRequester,
            notificationRequester: GeoNotificationRequester,
            getAppSettingsUseCase: GetAppSettingsUseCase,
            experimentsInteractor: ExperimentsInteractor): MapGeoNotificationsPresenter =
            MapGeoNotificationsPresenter(
                    geoNotificationsConfirmationRequester,
                    geoLocationEnabledRequester,
                    geoNotificationsPermissionRequester,
                    geoLocationPermissionRequester, notificationRequester,
                    geoNotificationsInteractor,
                    geoNotificationTipsManager,
                    geoNotificationsRepository,
                    getAppSettingsUseCase,
                    experimentsInteractor,
            )

    /**
     * The fragment is passed as both first and third argument, with the shared scoped interactor
     * in between.
     */
    @Provides
    @MapScope
    fun provideNotificationsRequester(
            geoNotificationsInteractor: GeoNotificationsInteractor): GeoNotificationRequester =
            GeoNotificationRequester
                    .createInitRequester(mapTaskSelectorFragment, geoNotificationsInteractor, mapTaskSelectorFragment)

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached; being
     * MapScope, this one RxPermissions instance is reused by the permission requester below.
     */
    @Provides
    @MapScope
    fun provideRxPermission(): RxPermissions =
            RxPermissions(mapTaskSelectorFragment.requireActivity())

    /**
     * The fragment itself serves as the location permission requester, so the presenter reaches
     * the fragment through this interface.
     */
    @Provides
    @MapScope
    fun provideGeoLocationPermissionRequester(): MapGeoLocationPermissionRequester =
            mapTaskSelectorFragment

    /**
     * Binds the interface to the injected implementation; the scope makes every consumer in this
     * component get the same interactor.
     */
    @MapScope
    @Provides
    fun provideGeoNotificationsInteractor(
            origin: GeoNotificationsInteractorImpl
    ): GeoNotificationsInteractor = origin

    /**
     * Also calls requireActivity, so it has the same attachment precondition as
     * provideRxPermission, and takes the scoped RxPermissions from above.
     */
    @MapScope
    @Provides
    fun provideGeoNotificationsPermissionRequester(
            geoNotificationsInteractor: GeoNotificationsInteractor,
            rxPermissions: RxPermissions
    ): GeoNotificationsPermissionRequester =
            GeoNotificationsPermissionRequester.createInitialRequester(
                    mapTaskSelectorFragment.requireActivity(),
                    geoNotificationsInteractor,
                    rxPermissions,
                    mapTaskSelectorFragment
            )

    /**
     * Same argument shape as provideNotificationsRequester: fragment, shared interactor, fragment.
     */
    @MapScope
    @Provides
    fun provideGeoLocationEnabledRequester(
            geoNotificationsInteractor: GeoNotificationsInteractor
    ): GeoLocationEnabledRequester =
            GeoLocationEnabledRequester.createInitRequester(mapTaskSelectorFragment, geoNotificationsInteractor, mapTaskSelectorFragment)

    /**
     * Built from the fragment and the shared interactor; one confirmation requester per component.
     */
    @MapScope
    @Provides
    fun provideGeoNotificationsConfirmationRequester(
            geoNotificationsInteractor: GeoNotificationsInteractor
    ): GeoNotificationsConfirmationRequester =
            GeoNotificationsConfirmationRequester.createInitRequester(mapTaskSelectorFragment, geoNotificationsInteractor, mapTaskSelectorFragment)
}
