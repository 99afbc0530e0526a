/*
 * Checks that the installer is recorded on the first launch and again only when it changes. The
 * repository keeps every save in a list and reads back the last one, and the installer provider
 * reads a local variable the test changes between calls. Four tracking calls, two per installer
 * value, must leave exactly two saves.
 */
package com.yandex.dalveto.androidapp.installsource.domain.intaractors

import com.yandex.dalveto.androidapp.installsource.android.InstallerInfoProvider
import com.yandex.dalveto.androidapp.installsource.domain.entities.InstallationSource
import com.yandex.dalveto.androidapp.installsource.domain.gateways.InstallationSourceInfoRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import org.junit.Assert.assertEquals
import org.junit.Test

class InstallerSourceInteractorImplTest {

    private class Repository : InstallationSourceInfoRepository {
        val saved = mutableListOf<InstallationSource>()

        /**
         * lastOrNull gives null on an empty list, and Maybe.fromCallable then completes empty, as
         * on a first launch.
         */
        override fun getInstallationSourceInfo(): Maybe<InstallationSource> = Maybe.fromCallable { saved.lastOrNull() }

        override fun saveInstallationSourceInfo(installationSourceEntity: InstallationSource): Completable =
            Completable.fromAction { saved += installationSourceEntity }
    }

    @Test
    fun theInstallerIsSavedOnFirstLaunchAndAgainOnlyWhenItChanges() {
        // A var captured by the provider, so each call sees its current value.
        var installer: String? = "com.android.vending"
        val repository = Repository()
        val interactor = InstallerSourceInteractorImpl(
            object : InstallerInfoProvider {
                override fun getInstallerPackageName(): String? = installer
            },
            repository
        )

        // The first call saves; the second sees the same installer stored and saves nothing.
        interactor.requestTrackInstallationSource()
        interactor.requestTrackInstallationSource()
        installer = null
        // The third call sees null, which differs from the stored name, and saves
        // InstallationSource(null); the fourth saves nothing.
        interactor.requestTrackInstallationSource()
        interactor.requestTrackInstallationSource()

        assertEquals(listOf(InstallationSource("com.android.vending"), InstallationSource(null)), repository.saved)
    }
}
