/*
 * MapScope-scoped Dagger subcomponent that builds the map geo-notifications presenter; its builder
 * needs a MapGeoNotificationsModule through plus before build.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di

import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoNotificationsPresenter
import dagger.Subcomponent

@MapScope
@Subcomponent(
        modules = [MapGeoNotificationsModule::class]
)
interface MapGeoNotificationsComponent {
    fun presenter(): MapGeoNotificationsPresenter

    @Subcomponent.Builder
    interface Builder {
        fun plus(module: MapGeoNotificationsModule): Builder
        fun build(): MapGeoNotificationsComponent
    }
}
