package com.yandex.dalveto.androidapp.installsource.domain.gateways

import com.yandex.dalveto.androidapp.installsource.domain.entities.InstallationSource

import wf.b_2
import wf.l_2

interface InstallationSourceInfoRepository {

    /**
     * The implementation yields null when no source has ever been saved.
     */
    fun getInstallationSourceInfo(): l_2<InstallationSource>

    fun saveInstallationSourceInfo(installationSourceEntity: InstallationSource): b_2

}
