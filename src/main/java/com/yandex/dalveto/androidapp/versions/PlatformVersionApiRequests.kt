package com.yandex.dalveto.androidapp.versions

import io.reactivex.Single

/**
 * Remote source of the PlatformVersion bounds, minVersion and maxVersion.
 */
interface PlatformVersionApiRequests {


    /**
     * Fetches platform version from API
     */
    fun fetch(): Single<PlatformVersion>
}
