/*
 * Builds the app-installs configuration from the platform version's custom params: the allowed
 * installer stores, the package name of the installer of the current install, and a fallback URL.
 * Both public entry points feed extractConfig. config waits for the first present platform version
 * update. getConfig reads the current version, excluding local, and takes the default stores when
 * that version or its params are null.
 */
package com.yandex.dalveto.androidapp.applinks

import json.JsonFieldReader
import com.yandex.dalveto.androidapp.installsource.domain.intaractors.InstallerSourceInteractor
import com.yandex.dalveto.androidapp.utils.toStringList
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService
import appinstalls.AppInstallsConfig
import appinstalls.AppInstallsConfiguration
import appinstalls.InstallerStore
import org.json.JSONObject
import io.reactivex.Single

class AppInstallsConfigurationProviderImpl(
    private val installerSourceInteractor: InstallerSourceInteractor,
    private val platformVersionService: PlatformVersionService
) : AppInstallsConfiguration {

    private fun extractConfig(customParams: JSONObject?): AppInstallsConfig {
        // A missing params object or a missing array gives the default stores, but an empty array
        // gives an empty list; package names that fromPackageName maps to null are dropped.
        val allowedStores = customParams?.optJSONArray(DALVETO_ALLOWED_STORES_PARAM_NAME)?.toStringList()
        val storesList = if (allowedStores != null) {
            allowedStores.mapNotNull { InstallerStore.fromPackageName(it) }
        } else {
            InstallerStore.defaultStores()
        }

        // Only the first element of the array is read as the URL; it is null when the params or
        // the array are missing.
        val fallbackUrl = customParams?.optJSONArray(NO_MATCHING_STORE_FALLBACK_URL_PARAM_NAME)
            ?.let { JsonFieldReader.getString(it, 0) }

        return AppInstallsConfig(
            allowedStores = storesList,
            installerPackageName = installerSourceInteractor.getInstallerPackageName(),
            fallbackUrl = fallbackUrl
        )
    }

    /**
     * firstOrError fails the Single if the update stream completes before any present value
     * arrives.
     */
    override fun config(): Single<AppInstallsConfig> =
        platformVersionService.platformVersionUpdates()
            .filter { it.isPresent }
            .map { it.get() }
            .firstOrError()
            .map { platformVersion -> extractConfig(platformVersion.customParams) }

    override fun getConfig(): AppInstallsConfig {
        val params = platformVersionService.getPlatformVersionExcludeLocal()?.customParams
        return extractConfig(params)
    }

    companion object {
        private const val NO_MATCHING_STORE_FALLBACK_URL_PARAM_NAME = "android_no_matching_store_fallback_url"
        private const val DALVETO_ALLOWED_STORES_PARAM_NAME = "android_dalveto_allowed_stores"
    }
}
