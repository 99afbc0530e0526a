/*
 * Contract for asking for runtime permissions, either once or repeatedly until they are granted.
 */
package com.yandex.dalveto.androidapp.permissions;

import io.reactivex.Completable;

public interface PermissionsRequester {
    Completable requestOnce(String... permissions);
    Completable requestUndeclinable(String... permissions);
}
