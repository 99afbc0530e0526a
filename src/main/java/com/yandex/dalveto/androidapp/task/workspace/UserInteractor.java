/*
 * Bundles permission requests, Google services problem solving, Huawei services checks and
 * location settings requests into one type, so a single object can serve all four.
 */
package com.yandex.dalveto.androidapp.task.workspace;

import com.yandex.dalveto.androidapp.geolocation.gms.GoogleServicesProblemsSolver;
import com.yandex.dalveto.androidapp.geolocation.hms.HuaweiServicesChecker;
import com.yandex.dalveto.androidapp.geolocation.internal.LocationSettingsRequester;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;

public interface UserInteractor extends PermissionsRequester, GoogleServicesProblemsSolver, HuaweiServicesChecker, LocationSettingsRequester {
}
