package com.yandex.dalveto.androidapp.support.domain.gateways

import com.yandex.dalveto.androidapp.support.domain.entities.DeviceInfo
import io.reactivex.Observable

/**
 * The app and device details sent with support requests and to task pages.
 */
interface DeviceInfoProvider {

    fun get(cacheOnly: Boolean = false): Observable<DeviceInfo>
}
