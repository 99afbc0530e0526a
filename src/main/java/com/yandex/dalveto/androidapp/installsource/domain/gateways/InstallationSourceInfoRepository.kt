/*
 * Declares storage for the last installation source: a read that may emit nothing and a write that
 * only signals completion.
 */
package com.yandex.dalveto.androidapp.installsource.domain.gateways

import com.yandex.dalveto.androidapp.installsource.domain.entities.InstallationSource

import io.reactivex.Completable
import io.reactivex.Maybe

interface InstallationSourceInfoRepository {

    fun getInstallationSourceInfo(): Maybe<InstallationSource>

    fun saveInstallationSourceInfo(installationSourceEntity: InstallationSource): Completable

}
