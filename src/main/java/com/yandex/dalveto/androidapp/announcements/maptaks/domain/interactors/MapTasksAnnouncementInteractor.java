package com.yandex.dalveto.androidapp.announcements.maptaks.domain.interactors;

import j.b.b;
import j.b.e0;

/**
 * Decides whether to show the map-tasks announcement and records that its dialog was shown.
 */
public interface MapTasksAnnouncementInteractor {
    e0<Boolean> shouldShowMapTasksAnnouncement();

    b requestGeolocationPermissionIfRequired(com.tbruyelle.rxpermissions2.RxPermissions rxPermissions);

    b saveDialogShown();
}
