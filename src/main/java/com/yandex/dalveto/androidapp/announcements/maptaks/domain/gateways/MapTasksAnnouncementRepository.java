/*
 * Domain contract for observing the stored map-tasks announcement state and saving its two flags.
 * Reads are an Observable stream, and each write is a Completable.
 */
package com.yandex.dalveto.androidapp.announcements.maptaks.domain.gateways;

import com.yandex.dalveto.androidapp.announcements.maptaks.data.entities.MapTasksAnnouncementState;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface MapTasksAnnouncementRepository {
    Observable<MapTasksAnnouncementState> mapTasksAnnouncementShownUpdates();

    Completable saveGeolocationPermissionsWasRequested(boolean wasRequested);

    Completable saveMapTasksAnnouncementShown(boolean shown);
}
