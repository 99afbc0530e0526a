/*
 * Supplies a LogoutInteractor to Dagger from six collaborators: a logout listener, auth services,
 * the user manager, the badge notification manager, the work request processor and the user
 * happiness interactor. The factory keeps one provider for each. get evaluates them left to right
 * and passes the values to the static logoutInteractor, which delegates to
 * ApplicationInteractorsModule.logoutInteractor and throws if that returns null. Code that already
 * holds the six values can call the static method directly, without providers.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import auth.AuthServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationInteractorsModule_LogoutInteractorFactory implements Factory<LogoutInteractor> {
    private final Provider<AuthServices> authServicesProvider;
    private final Provider<BadgeNotificationManager> badgeNotificationManagerProvider;
    private final Provider<LogoutListener> logoutListenerProvider;
    private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<WorkRequestsProcessor> workRequestsProcessorProvider;

    /**
     * Each provider is stored unresolved, so building this factory creates no collaborator; each
     * one is requested only when get runs.
     */
    public ApplicationInteractorsModule_LogoutInteractorFactory(Provider<LogoutListener> provider, Provider<AuthServices> provider2, Provider<UserManager> provider3, Provider<BadgeNotificationManager> provider4, Provider<WorkRequestsProcessor> provider5, Provider<UserHappinessInteractor> provider6) {
        this.logoutListenerProvider = provider;
        this.authServicesProvider = provider2;
        this.userManagerProvider = provider3;
        this.badgeNotificationManagerProvider = provider4;
        this.workRequestsProcessorProvider = provider5;
        this.userHappinessInteractorProvider = provider6;
    }

    public static ApplicationInteractorsModule_LogoutInteractorFactory create(Provider<LogoutListener> provider, Provider<AuthServices> provider2, Provider<UserManager> provider3, Provider<BadgeNotificationManager> provider4, Provider<WorkRequestsProcessor> provider5, Provider<UserHappinessInteractor> provider6) {
        return new ApplicationInteractorsModule_LogoutInteractorFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static LogoutInteractor logoutInteractor(LogoutListener logoutListener, AuthServices authServices, UserManager userManager, BadgeNotificationManager badgeNotificationManager, WorkRequestsProcessor workRequestsProcessor, UserHappinessInteractor userHappinessInteractor) {
        // Preconditions.checkNotNullFromProvides throws NullPointerException on a null module
        // result, so null is never passed on to injection sites.
        return (LogoutInteractor) Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.logoutInteractor(logoutListener, authServices, userManager, badgeNotificationManager, workRequestsProcessor, userHappinessInteractor));
    }

    @Override // zg.Provider
    public LogoutInteractor get() {
        // Providers are read in constructor order, which matches the parameter order of
        // logoutInteractor. Every get makes a new call into the module, because this class keeps
        // no result.
        return logoutInteractor(this.logoutListenerProvider.get(), this.authServicesProvider.get(), this.userManagerProvider.get(), this.badgeNotificationManagerProvider.get(), this.workRequestsProcessorProvider.get(), this.userHappinessInteractorProvider.get());
    }
}
