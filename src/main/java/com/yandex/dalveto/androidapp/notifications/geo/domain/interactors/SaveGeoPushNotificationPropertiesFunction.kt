/*
 * Applies new geo push notification properties against the current ones. The tips manager is told
 * only when the notification type changes, while tracking of the old and new values runs on every
 * call. Both of these happen when invoke runs, before anything subscribes to the returned
 * Completable.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import com.yandex.dalveto.androidapp.notifications.geo.domain.GeoNotificationsTracker
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import io.reactivex.CompletableSource

internal class SaveGeoPushNotificationPropertiesFunction(
    private val newProperties: GeoPushNotificationProperties,
    private val interactor: GeoNotificationsInteractorImpl
) : (GeoPushNotificationProperties) -> CompletableSource {

    override fun invoke(currentGeoNotificationProperties: GeoPushNotificationProperties): CompletableSource {
        if (currentGeoNotificationProperties.notificationType != newProperties.notificationType) {
            interactor.geoNotificationTipsManager.onGeoNotificationSettingsChanged()
        }

        GeoNotificationsTracker.trackNotificationsSettingsChanged(
            currentGeoNotificationProperties,
            newProperties
        )

        // The settings write finishes before the work update starts, and resetLastTrackData runs
        // only if both complete.
        return interactor.appSettingsRepository
            .setGeoPushNotificationProperties(newProperties)
            .andThen(interactor.updateGeoNotificationsWork(true))
            .doOnComplete { interactor.geoNotificationsRepository.resetLastTrackData() }
    }
}
