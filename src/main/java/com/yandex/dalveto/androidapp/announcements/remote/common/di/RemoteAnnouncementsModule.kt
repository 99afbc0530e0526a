/*
 * Builds the remote announcement interactor by handing the nine injected dependencies, plus a
 * fixed version name, straight to RemoteAnnouncementInteractorImpl. The module keeps no state of
 * its own, and each call to the provider creates a new interactor instance.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.di

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsRepository
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsTrackedAsShownCachedRepository
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractorImpl
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService

class RemoteAnnouncementsModule {
    /**
     * Does no checks or transformation on its inputs; each one is passed on unchanged, in the same
     * order as its parameters.
     */
    fun provideRemoteAnnouncementInteractor(
        platformVersionService: PlatformVersionService,
        remoteAnnouncementsRepository: RemoteAnnouncementsRepository,
        remoteAnnouncementsTrackedAsShownCachedRepository: RemoteAnnouncementsTrackedAsShownCachedRepository,
        fiscalInteractor: FiscalInteractor,
        workerManager: WorkerManager,
        userHappinessRepository: UserHappinessRepository,
        dateTimeProvider: DateTimeProvider,
        envInteractor: EnvInteractor,
        appVersionRepository: AppVersionRepository
    ): RemoteAnnouncementInteractor {
        // The version name is a literal fixed in this method. It reaches the interactor separately
        // from appVersionRepository, which is also passed in.
        val appVersionName = "2.55.0"

        // The arguments are positional, so their order must match the constructor's parameter
        // order. Several share no type, so a swap would fail to compile, but appVersionName must
        // stay last.
        return RemoteAnnouncementInteractorImpl(
            platformVersionService,
            remoteAnnouncementsRepository,
            remoteAnnouncementsTrackedAsShownCachedRepository,
            fiscalInteractor,
            workerManager,
            userHappinessRepository,
            dateTimeProvider,
            envInteractor,
            appVersionRepository,
            appVersionName
        )
    }
}
