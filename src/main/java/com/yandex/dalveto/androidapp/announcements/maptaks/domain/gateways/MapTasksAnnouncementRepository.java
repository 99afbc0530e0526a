package com.yandex.dalveto.androidapp.announcements.maptaks.domain.gateways;

import com.yandex.dalveto.androidapp.announcements.maptaks.data.entities.MapTasksAnnouncementState;

import j.b.b;
import j.b.v;

/**
 * Each save method sets one flag, and mapTasksAnnouncementShownUpdates reports that flag back.
 */
public interface MapTasksAnnouncementRepository {
    v<MapTasksAnnouncementState> mapTasksAnnouncementShownUpdates();

    b saveGeolocationPermissionsWasRequested(boolean wasRequested);

    b saveMapTasksAnnouncementShown(boolean shown);
}
