/*
 * Bundles a transport flag and two NotificationStatus values as a Parcelable, so they can be
 * carried in a Bundle or Intent.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors

import android.os.Parcelable

import com.yandex.dalveto.androidapp.notifications.tracking.domain.entity.NotificationStatus

import kotlinx.parcelize.Parcelize

@Parcelize
data class BookmarksNotificaitonsInitialState(
    val isTransportEnabled: Boolean,
    val notificaitonStatus: NotificationStatus,
    val notificationChannelStatus: NotificationStatus
) : Parcelable
