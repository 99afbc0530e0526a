/*
 * Contract for checking Huawei Mobile Services availability and resolving location settings
 * errors, each reported through a Completable.
 */
package com.yandex.dalveto.androidapp.geolocation.hms;

import com.huawei.hms.common.ResolvableApiException;

import io.reactivex.Completable;

public interface HuaweiServicesChecker {
    Completable checkHuaweiServicesOnce();

    Completable resolveLocationSettingsError(ResolvableApiException error);
}
