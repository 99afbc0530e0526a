/*
 * Supplies the main settings ViewModel by passing thirteen provided dependencies into
 * SettingsModule.provideSettingsViewModel. create and the constructor only store the module and
 * the providers, and nothing is resolved until get. get calls each provider once, in the order of
 * provideSettingsViewModel's parameters, and forwards the results. The static
 * provideSettingsViewModel lets a caller that already holds every dependency skip the providers,
 * and it rejects a null ViewModel from the module.
 */
package com.yandex.dalveto.androidapp.settings.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.AvailableSettingsProvider;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationTipsManager;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import platform.PlatformServices;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsViewModelFactory implements Factory {
    /**
     * The fields are declared alphabetically, not in the order the constructor takes them. When
     * wiring, the parameter order of the constructor and create is what counts.
     */
    private final Provider authorizedWebUrlsProvider;
    private final Provider availableSettingsProvider;
    private final Provider contactUsInteractorProvider;
    private final Provider developerOptionsInteractorProvider;
    private final Provider feedbackTrackerProvider;
    private final Provider fiscalInteractorProvider;
    private final Provider localizationServiceProvider;
    /**
     * The module is held directly rather than through a provider, so every get call uses this same
     * module instance.
     */
    private final SettingsModule module;
    private final Provider notificationTipsManagerProvider;
    private final Provider platformServicesProvider;
    private final Provider remoteAnnouncementInteractorProvider;
    private final Provider routerProvider;
    private final Provider settingsInteractorProvider;
    private final Provider workerManagerProvider;

    /**
     * All thirteen providers are raw, so passing them in the wrong order still compiles. For
     * example, swapping workerManagerProvider and fiscalInteractorProvider would only fail with a
     * ClassCastException when get casts the first result to WorkerManager.
     */
    public SettingsModule_ProvideSettingsViewModelFactory(SettingsModule settingsModule, Provider settingsInteractorProvider, Provider workerManagerProvider, Provider fiscalInteractorProvider, Provider platformServicesProvider, Provider developerOptionsInteractorProvider, Provider availableSettingsProvider, Provider notificationTipsManagerProvider, Provider authorizedWebUrlsProvider, Provider routerProvider, Provider contactUsInteractorProvider, Provider remoteAnnouncementInteractorProvider, Provider localizationServiceProvider, Provider feedbackTrackerProvider) {
        this.module = settingsModule;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.workerManagerProvider = workerManagerProvider;
        this.fiscalInteractorProvider = fiscalInteractorProvider;
        this.platformServicesProvider = platformServicesProvider;
        this.developerOptionsInteractorProvider = developerOptionsInteractorProvider;
        this.availableSettingsProvider = availableSettingsProvider;
        this.notificationTipsManagerProvider = notificationTipsManagerProvider;
        this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
        this.routerProvider = routerProvider;
        this.contactUsInteractorProvider = contactUsInteractorProvider;
        this.remoteAnnouncementInteractorProvider = remoteAnnouncementInteractorProvider;
        this.localizationServiceProvider = localizationServiceProvider;
        this.feedbackTrackerProvider = feedbackTrackerProvider;
    }

    /**
     * Takes its arguments in exactly the constructor's order and adds no checks of its own. A null
     * provider is only noticed as a NullPointerException when get calls it.
     */
    public static SettingsModule_ProvideSettingsViewModelFactory create(SettingsModule settingsModule, Provider settingsInteractorProvider, Provider workerManagerProvider, Provider fiscalInteractorProvider, Provider platformServicesProvider, Provider developerOptionsInteractorProvider, Provider availableSettingsProvider, Provider notificationTipsManagerProvider, Provider authorizedWebUrlsProvider, Provider routerProvider, Provider contactUsInteractorProvider, Provider remoteAnnouncementInteractorProvider, Provider localizationServiceProvider, Provider feedbackTrackerProvider) {
        return new SettingsModule_ProvideSettingsViewModelFactory(settingsModule, settingsInteractorProvider, workerManagerProvider, fiscalInteractorProvider, platformServicesProvider, developerOptionsInteractorProvider, availableSettingsProvider, notificationTipsManagerProvider, authorizedWebUrlsProvider, routerProvider, contactUsInteractorProvider, remoteAnnouncementInteractorProvider, localizationServiceProvider, feedbackTrackerProvider);
    }

    /**
     * After settingsModule, the parameters match the module method's order one to one.
     * routerProvider supplies the MainSmartRouter argument. The field availableSettingsProvider is
     * a Provider that yields an AvailableSettingsProvider, not the dependency itself, so keep the
     * two apart when editing.
     */
    public static ViewModel provideSettingsViewModel(SettingsModule settingsModule, SettingsInteractor settingsInteractor, WorkerManager workerManager, FiscalInteractor fiscalInteractor, PlatformServices platformServices, DeveloperOptionsInteractor developerOptionsInteractor, AvailableSettingsProvider availableSettingsProvider, NotificationTipsManager notificationTipsManager, AuthorizedWebUrls authorizedWebUrls, MainSmartRouter mainSmartRouter, ContactUsInteractor contactUsInteractor, RemoteAnnouncementInteractor remoteAnnouncementInteractor, LocalizationService localizationService, FeedbackTracker feedbackTracker) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never hands out a null ViewModel.
        return (ViewModel) Preconditions.checkNotNullFromProvides(settingsModule.provideSettingsViewModel(settingsInteractor, workerManager, fiscalInteractor, platformServices, developerOptionsInteractor, availableSettingsProvider, notificationTipsManager, authorizedWebUrls, mainSmartRouter, contactUsInteractor, remoteAnnouncementInteractor, localizationService, feedbackTracker));
    }

    @Override // inject.Provider
    public ViewModel get() {
        // Java evaluates these arguments left to right, so the providers run in this order. If one
        // throws, the ones after it are never called and no ViewModel is built. Nothing is cached
        // here, so each get call asks every provider again.
        return provideSettingsViewModel(this.module, (SettingsInteractor) this.settingsInteractorProvider.get(), (WorkerManager) this.workerManagerProvider.get(), (FiscalInteractor) this.fiscalInteractorProvider.get(), (PlatformServices) this.platformServicesProvider.get(), (DeveloperOptionsInteractor) this.developerOptionsInteractorProvider.get(), (AvailableSettingsProvider) this.availableSettingsProvider.get(), (NotificationTipsManager) this.notificationTipsManagerProvider.get(), (AuthorizedWebUrls) this.authorizedWebUrlsProvider.get(), (MainSmartRouter) this.routerProvider.get(), (ContactUsInteractor) this.contactUsInteractorProvider.get(), (RemoteAnnouncementInteractor) this.remoteAnnouncementInteractorProvider.get(), (LocalizationService) this.localizationServiceProvider.get(), (FeedbackTracker) this.feedbackTrackerProvider.get());
    }
}
