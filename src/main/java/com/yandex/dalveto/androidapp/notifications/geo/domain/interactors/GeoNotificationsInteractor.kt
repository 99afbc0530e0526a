package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import android.location.Location
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectStatus
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import wf.b_2
import wf.c0_2

interface GeoNotificationsInteractor {

    /**
     * Returns nothing, unlike updateGeoNotificationsWork, so the caller gets no result to observe.
     */
    fun requestUpdateGeoNotificationsWork()

    fun updateGeoNotificationsWork(requireRestart: Boolean): b_2

    /**
     * Returns nothing, unlike turnOffGeoNotifications below, which returns a b_2.
     */
    fun requestTurnOffGeoNotifications()

    fun turnOffGeoNotifications(): b_2

    /**
     * location is nullable, so handling must work when the triggering position is unknown.
     */
    fun onGeofenceTriggered(geofenceIds: List<String>, location: Location?)

    fun saveGeoPushNotificationProperties(newProperties: GeoPushNotificationProperties): b_2

    fun getGeoPushNotificationProperties(): c0_2<GeoPushNotificationProperties>

    fun updateProjects(taskSuitePoolsGroups: List<TaskSuitePoolsGroup>): b_2

    fun updateProjectStatus(projectId: Long, status: ProjectStatus): b_2

    fun refreshGeofences(): b_2

    /**
     * The closed time is passed in by the caller rather than read here.
     */
    fun trackClosedNotification(id: Int, closedTimestamp: Long)

    fun trackClickedNotification(id: Int, closedTimestamp: Long)
}
