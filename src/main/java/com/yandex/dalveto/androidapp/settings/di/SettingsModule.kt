/*
 * Wires the main settings screen's presenter into Dagger. The presenter is added to a map keyed by
 * its class, and provideViewModelFactory wraps whatever map this graph collects into a
 * ViewModelProvider.Factory. Twelve of the presenter's collaborators are thirteen injected
 * parameters that this module does not provide, so the enclosing graph must bind each of them. The
 * main-thread scheduler is taken directly from MainThreadSchedulers instead.
 */
package com.yandex.dalveto.androidapp.settings.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.settings.interaction.interactors.AvailableSettingsProvider
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationTipsManager
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsPresenter
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import platform.PlatformServices
import mainthread.MainThreadSchedulers
import ya.ViewModelFactory as MapViewModelFactory
import viewmodel.ViewModelKey

@Module
class SettingsModule {

    /**
     * The map holds the IntoMap ViewModel bindings visible to this subcomponent, and this module
     * adds the SettingsPresenter entry. The wildcard suppression keeps the parameter type
     * identical to the map type Dagger generates, otherwise the binding would not be found.
     */
    @Provides
    fun provideViewModelFactory(map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return MapViewModelFactory(map)
    }

    /**
     * Registered under the SettingsPresenter class key, so asking the factory for that class runs
     * this method and returns a new presenter.
     */
    @Provides
    @IntoMap
    @ViewModelKey(SettingsPresenter::class)
    fun provideSettingsViewModel(
        settingsInteractor: SettingsInteractor,
        workerManager: WorkerManager,
        fiscalInteractor: FiscalInteractor,
        platformServices: PlatformServices,
        developerOptionsInteractor: DeveloperOptionsInteractor,
        availableSettingsProvider: AvailableSettingsProvider,
        notificationTipsManager: NotificationTipsManager,
        authorizedWebUrls: AuthorizedWebUrls,
        router: MainSmartRouter,
        contactUsInteractor: ContactUsInteractor,
        remoteAnnouncementInteractor: RemoteAnnouncementInteractor,
        localizationService: LocalizationService,
        feedbackTracker: FeedbackTracker,
    ): ViewModel {
        // Arguments are passed by position, and their order differs from the parameter list:
        // feedbackTracker comes before remoteAnnouncementInteractor and localizationService. Any
        // change to the presenter's constructor order must be mirrored here. The scheduler comes
        // from MainThreadSchedulers rather than from the graph, so it cannot be swapped through
        // injection.
        return SettingsPresenter(
            settingsInteractor,
            workerManager,
            fiscalInteractor,
            platformServices,
            developerOptionsInteractor,
            availableSettingsProvider,
            notificationTipsManager,
            authorizedWebUrls,
            router,
            contactUsInteractor,
            feedbackTracker,
            remoteAnnouncementInteractor,
            localizationService,
            MainThreadSchedulers.mainThread()
        )
    }
}
