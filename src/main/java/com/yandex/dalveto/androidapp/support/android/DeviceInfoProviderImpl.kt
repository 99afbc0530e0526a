/*
 * Builds one DeviceInfo from two identifiers read from DeviceInfoPrefs and from the OS release,
 * manufacturer and model in Build. deviceIdentifiers reads the prefs as a Single, and get maps
 * that result into DeviceInfo and turns it into an Observable that emits a single item.
 */
package com.yandex.dalveto.androidapp.support.android

import android.os.Build

import com.yandex.dalveto.androidapp.preferences.DeviceInfoPrefs
import com.yandex.dalveto.androidapp.support.domain.entities.DeviceInfo
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider

import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class DeviceInfoProviderImpl(
    private val deviceInfoPrefs: DeviceInfoPrefs
) : DeviceInfoProvider {

    private data class DeviceIdentifiers(
        val deviceId: String,
        val appUuid: String
    )

    /**
     * Prefs are read inside the callable, on each subscription rather than when get is called.
     */
    private fun deviceIdentifiers(): Single<DeviceIdentifiers> =
        Single.fromCallable {
            DeviceIdentifiers(deviceInfoPrefs.deviceId, deviceInfoPrefs.appUuid)
        }

    /**
     * observeOn moves only the map step to the io scheduler. With no subscribeOn, the prefs read
     * still runs on the subscribing thread.
     */
    override fun get(cacheOnly: Boolean): Observable<DeviceInfo> =
        deviceIdentifiers()
            .observeOn(Schedulers.io())
            .map { ids ->
                DeviceInfo(
                    appVersionName = "2.55.0",
                    appBuildNumber = "38",
                    systemVersion = Build.VERSION.RELEASE,
                    deviceManufacturer = Build.MANUFACTURER,
                    deviceModel = Build.MODEL,
                    deviceId = ids.deviceId,
                    appUuid = ids.appUuid
                )
            }
            .toObservable()
}
