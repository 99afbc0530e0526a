/*
 * Supplies platform custom parameters as JSON from the first emission of the platform version
 * stream.
 */
package com.yandex.dalveto.androidapp.gdpr.vision

import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService

import platform.PlatformParamsProvider

import org.json.JSONObject

import io.reactivex.Single

class PlatformParamsProviderImpl(private val platformVersionService: PlatformVersionService) : PlatformParamsProvider {

    /**
     * An empty Optional becomes an empty JSONObject; a stream completing without emitting makes
     * firstOrError fail.
     */
    override fun params(): Single<JSONObject> = platformVersionService.platformVersionUpdates()
        .map { it.map<JSONObject>(PlatformVersion::getCustomParams).orElse(JSONObject()) }
        .firstOrError()
}
