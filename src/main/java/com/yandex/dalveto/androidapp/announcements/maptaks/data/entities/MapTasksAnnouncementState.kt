/*
 * Records whether the map tasks announcement was shown and whether permissions were requested.
 */
package com.yandex.dalveto.androidapp.announcements.maptaks.data.entities

data class MapTasksAnnouncementState(
    val announcementWasShown: Boolean,
    val premissionsWasRequested: Boolean
) {
    companion object
}
