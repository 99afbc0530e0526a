/*
 * Lists the steps of the map geo-notification flow, each tied to a stored string and to the
 * presenter side effect to issue on entering the step and on resuming in it. The location,
 * background-permission and notification checks pass false on entry and true on resume. IDLE,
 * ASK_RECEIVE_GEO_NOTIFICATIONS and DONT_ASK_RECEIVE_GEO_NOTIFICATIONS return their initial action
 * again on resume.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.entities

import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoNotificationsPresenter

/**
 * persistenceValue is the string each state is stored under; every constant has a distinct one.
 */
enum class MapGeoNotificationsState(
    val persistenceValue: String
) {
    IDLE("idle") {
        override val initialAction: MapGeoNotificationsPresenter.SideEffect
            get() = MapGeoNotificationsPresenter.SideEffect.InvalidateState

        // Delegates to initialAction, so resuming in IDLE invalidates the state again.
        override val resumeAction: MapGeoNotificationsPresenter.SideEffect
            get() = initialAction
    },

    /**
     * The receive-notifications check passes true on entry, and resume reuses it, so both pass
     * true.
     */
    ASK_RECEIVE_GEO_NOTIFICATIONS("ask_receive_geo_notifications"){
        override val initialAction: MapGeoNotificationsPresenter.SideEffect
            get() = MapGeoNotificationsPresenter.SideEffect.CheckReceiveGeoNotificationsRequested(true)

        override val resumeAction: MapGeoNotificationsPresenter.SideEffect
            get() = initialAction
    },

    ASK_ENABLE_GEO_LOCATION("ask_enable_geo_location"){
        override val initialAction: MapGeoNotificationsPresenter.SideEffect
            get() = MapGeoNotificationsPresenter.SideEffect.CheckGeoLocationEnabled(false)

        // Runs the same check as on entry, but with true instead of false.
        override val resumeAction: MapGeoNotificationsPresenter.SideEffect
            get() = MapGeoNotificationsPresenter.SideEffect.CheckGeoLocationEnabled(true)
    },

    ASK_GRANT_GEO_LOCATION_PERMISSION("ask_grant_geo_location_permission"){
        override val initialAction: MapGeoNotificationsPresenter.SideEffect
            get() = MapGeoNotificationsPresenter.SideEffect.CheckBackgroundGeoLocationPermissionGranted(false)

        override val resumeAction: MapGeoNotificationsPresenter.SideEffect
            get() = MapGeoNotificationsPresenter.SideEffect.CheckBackgroundGeoLocationPermissionGranted(true)
    },

    ASK_ENABLE_NOTIFICATIONS("ask_enable_notifications"){
        override val initialAction: MapGeoNotificationsPresenter.SideEffect
            get() = MapGeoNotificationsPresenter.SideEffect.CheckNotificationsEnabled(false)

        override val resumeAction: MapGeoNotificationsPresenter.SideEffect
            get() = MapGeoNotificationsPresenter.SideEffect.CheckNotificationsEnabled(true)
    },

    /**
     * Asks for fine location permission both on entry and on resume.
     */
    DONT_ASK_RECEIVE_GEO_NOTIFICATIONS("dont_ask_receive_geo_notifications"){
        override val initialAction: MapGeoNotificationsPresenter.SideEffect
            get() = MapGeoNotificationsPresenter.SideEffect.AskGrantFineGeoLocationPermission

        override val resumeAction: MapGeoNotificationsPresenter.SideEffect
            get() = initialAction
    }
    /**
     * The semicolon ends the constant list so the abstract members can follow; each constant must
     * override both of them.
     */
    ;

    abstract val initialAction: MapGeoNotificationsPresenter.SideEffect
    abstract val resumeAction: MapGeoNotificationsPresenter.SideEffect
}
