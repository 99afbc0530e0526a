/*
 * Contract for deciding whether to show the map-tasks announcement, requesting geolocation
 * permission through RxPermissions, and recording the dialog as shown.
 */
package com.yandex.dalveto.androidapp.announcements.maptaks.domain.interactors;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface MapTasksAnnouncementInteractor {
    Single<Boolean> shouldShowMapTasksAnnouncement();

    Completable requestGeolocationPermissionIfRequired(com.tbruyelle.rxpermissions2.RxPermissions rxPermissions);

    Completable saveDialogShown();
}
