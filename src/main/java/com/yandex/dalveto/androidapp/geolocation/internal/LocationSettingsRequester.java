/*
 * Contract for asking the user to fix location settings, reporting the end as a Completable.
 */
package com.yandex.dalveto.androidapp.geolocation.internal;

import io.reactivex.Completable;

public interface LocationSettingsRequester {
    Completable requestLocationSettingsFix();
}
