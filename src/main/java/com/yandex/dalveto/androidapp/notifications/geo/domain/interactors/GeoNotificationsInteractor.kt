/*
 * Declares the geo-notification use cases. It starts, updates or turns off the background work,
 * reacts to triggered geofences and stores push properties. It also syncs project statuses and
 * geofences, and tracks closes and clicks of shown notifications.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import android.location.Location
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectStatus
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import io.reactivex.Completable
import io.reactivex.Single

interface GeoNotificationsInteractor {

    /**
     * Pairs with updateGeoNotificationsWork: this method returns nothing, while that one returns a
     * Completable and takes a requireRestart flag.
     */
    fun requestUpdateGeoNotificationsWork()

    fun updateGeoNotificationsWork(requireRestart: Boolean): Completable

    /**
     * Returns nothing, unlike turnOffGeoNotifications below, which returns a Completable.
     */
    fun requestTurnOffGeoNotifications()

    fun turnOffGeoNotifications(): Completable

    /**
     * location is nullable, so a trigger can arrive without a known position.
     */
    fun onGeofenceTriggered(geofenceIds: List<String>, location: Location?)

    fun saveGeoPushNotificationProperties(newProperties: GeoPushNotificationProperties): Completable

    fun getGeoPushNotificationProperties(): Single<GeoPushNotificationProperties>

    fun updateProjects(taskSuitePoolsGroups: List<TaskSuitePoolsGroup>): Completable

    fun updateProjectStatus(projectId: Long, status: ProjectStatus): Completable

    fun refreshGeofences(): Completable

    fun trackClosedNotification(id: Int, closedTimestamp: Long)

    fun trackClickedNotification(id: Int, closedTimestamp: Long)
}
