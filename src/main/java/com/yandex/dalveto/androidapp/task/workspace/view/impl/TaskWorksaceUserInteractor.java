/*
 * Implements the workspace UserInteractor by handing each call to one of four helpers and
 * returning that helper's b unchanged. Google services checks go to the Google solver. Huawei
 * checks and location-settings error resolution go to the Huawei checker. The settings fix goes to
 * the location settings requester, and permission requests go to the permissions requester. No
 * state is kept beyond the four helpers set in the constructor.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import com.huawei.hms.common.ResolvableApiException;
import com.yandex.dalveto.androidapp.geolocation.gms.GoogleServicesProblemsSolver;
import com.yandex.dalveto.androidapp.geolocation.hms.HuaweiServicesChecker;
import com.yandex.dalveto.androidapp.geolocation.internal.LocationSettingsRequester;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;

import io.reactivex.Completable;

public class TaskWorksaceUserInteractor implements UserInteractor {
    private final PermissionsRequester permissionsRequester;
    private final GoogleServicesProblemsSolver googleServicesProblemsSolver;
    private final HuaweiServicesChecker huaweiServicesChecker;
    private final LocationSettingsRequester locationSettingsRequester;

    public TaskWorksaceUserInteractor(
            PermissionsRequester permissionsRequester,
            GoogleServicesProblemsSolver googleServicesProblemsSolver,
            HuaweiServicesChecker huaweiServicesChecker,
            LocationSettingsRequester locationSettingsRequester) {
        this.permissionsRequester = permissionsRequester;
        this.googleServicesProblemsSolver = googleServicesProblemsSolver;
        this.huaweiServicesChecker = huaweiServicesChecker;
        this.locationSettingsRequester = locationSettingsRequester;
    }

    @Override
    public b checkGoogleServicesOnce() {
        return googleServicesProblemsSolver.checkGoogleServicesOnce();
    }

    @Override
    public b checkGoogleServicesUndeclinable() {
        return googleServicesProblemsSolver.checkGoogleServicesUndeclinable();
    }

    @Override
    public b checkHuaweiServicesOnce() {
        return huaweiServicesChecker.checkHuaweiServicesOnce();
    }

    @Override
    public b requestLocationSettingsFix() {
        return locationSettingsRequester.requestLocationSettingsFix();
    }

    /**
     * requestOnce and requestUndeclinable differ only in which requester method they call; the
     * varargs permission array is forwarded as is.
     */
    @Override
    public b requestOnce(String... perms) {
        return permissionsRequester.requestOnce(perms);
    }

    @Override
    public b requestUndeclinable(String... perms) {
        return permissionsRequester.requestUndeclinable(perms);
    }

    /**
     * Resolution of a ResolvableApiException goes to the Huawei checker, not to
     * locationSettingsRequester.
     */
    @Override
    public b resolveLocationSettingsError(ResolvableApiException resolvable) {
        return huaweiServicesChecker.resolveLocationSettingsError(resolvable);
    }
}
