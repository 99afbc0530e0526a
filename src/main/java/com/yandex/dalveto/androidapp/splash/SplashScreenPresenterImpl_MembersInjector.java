/*
 * Fills the dependency fields of a SplashScreenPresenterImpl under Dagger's MembersInjector
 * contract. An instance keeps one Provider per dependency, handed over once through the
 * constructor or the static create factory. injectMembers then asks each provider for a value and
 * passes it to the matching static inject method, which writes it straight into the presenter's
 * field. The static inject methods can also be called on their own to set a single field, because
 * they take the presenter and the value directly and touch no injector state.
 */
package com.yandex.dalveto.androidapp.splash;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.preferences.OnboardingPreferences;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.BranchInteractor;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import auth.AuthServices;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is nine final providers, so one instance can inject any number of presenters.
 * Each injection gets whatever the providers return at that moment, which may be a fresh object or
 * a shared one depending on how each provider is scoped.
 */
public final class SplashScreenPresenterImpl_MembersInjector implements MembersInjector<SplashScreenPresenterImpl> {
    /**
     * Each provider feeds exactly one presenter field, through the inject method that
     * injectMembers pairs it with.
     */
    private final Provider<AuthServices> authServicesProvider;
    private final Provider<BranchInteractor> branchInteractorProvider;
    private final Provider<LogoutInteractor> logoutInteractorProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<OnboardingPreferences> onboardingPreferencesProvider;
    private final Provider<SynchronousDataInitializer> syncronousDataInitializerProvider;
    private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<SupportedVersionChecker> versionCheckerProvider;

    /**
     * Stores the providers without calling get on any of them, so building the injector creates no
     * dependency. Nothing is checked for null here, so a null provider only fails later, when
     * injectMembers calls it.
     */
    public SplashScreenPresenterImpl_MembersInjector(
            Provider<AuthServices> authServicesProvider,
            Provider<BranchInteractor> branchInteractorProvider,
            Provider<LogoutInteractor> logoutInteractorProvider,
            Provider<NetworkManager> networkManagerProvider,
            Provider<OnboardingPreferences> onboardingPreferencesProvider,
            Provider<SynchronousDataInitializer> syncronousDataInitializerProvider,
            Provider<UserHappinessInteractor> userHappinessInteractorProvider,
            Provider<UserManager> userManagerProvider,
            Provider<SupportedVersionChecker> versionCheckerProvider)
    {
        this.authServicesProvider = authServicesProvider;
        this.branchInteractorProvider = branchInteractorProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.onboardingPreferencesProvider = onboardingPreferencesProvider;
        this.syncronousDataInitializerProvider = syncronousDataInitializerProvider;
        this.userHappinessInteractorProvider = userHappinessInteractorProvider;
        this.userManagerProvider = userManagerProvider;
        this.versionCheckerProvider = versionCheckerProvider;
    }

    /**
     * Factory used in place of the constructor. It passes the nine providers through unchanged and
     * in the same order, and returns the result typed as the MembersInjector interface.
     */
    public static MembersInjector<SplashScreenPresenterImpl> create(
            Provider<AuthServices> authServicesProvider,
            Provider<BranchInteractor> branchInteractorProvider,
            Provider<LogoutInteractor> logoutInteractorProvider,
            Provider<NetworkManager> networkManagerProvider,
            Provider<OnboardingPreferences> onboardingPreferencesProvider,
            Provider<SynchronousDataInitializer> syncronousDataInitializerProvider,
            Provider<UserHappinessInteractor> userHappinessInteractorProvider,
            Provider<UserManager> userManagerProvider,
            Provider<SupportedVersionChecker> versionCheckerProvider)
    {
        return new SplashScreenPresenterImpl_MembersInjector(authServicesProvider, branchInteractorProvider, logoutInteractorProvider, networkManagerProvider, onboardingPreferencesProvider, syncronousDataInitializerProvider, userHappinessInteractorProvider, userManagerProvider, versionCheckerProvider);
    }

    /**
     * The field is assigned directly, so the presenter field must be visible from this package and
     * cannot be private. There is no null check, so a null value is stored as given.
     */
    public static void injectAuthServices(
            SplashScreenPresenterImpl splashScreenPresenterImpl,
            AuthServices authServices)
    {
        splashScreenPresenterImpl.authServices = authServices;
    }

    public static void injectBranchInteractor(
            SplashScreenPresenterImpl splashScreenPresenterImpl,
            BranchInteractor branchInteractor)
    {
        splashScreenPresenterImpl.branchInteractor = branchInteractor;
    }

    public static void injectLogoutInteractor(
            SplashScreenPresenterImpl splashScreenPresenterImpl,
            LogoutInteractor logoutInteractor)
    {
        splashScreenPresenterImpl.logoutInteractor = logoutInteractor;
    }

    public static void injectNetworkManager(
            SplashScreenPresenterImpl splashScreenPresenterImpl,
            NetworkManager networkManager)
    {
        splashScreenPresenterImpl.networkManager = networkManager;
    }

    public static void injectOnboardingPreferences(
            SplashScreenPresenterImpl splashScreenPresenterImpl,
            OnboardingPreferences onboardingPreferences)
    {
        splashScreenPresenterImpl.onboardingPreferences = onboardingPreferences;
    }

    /**
     * Like the other inject methods, this is one plain field write with no side effects, so
     * calling it again simply overwrites the previous value.
     */
    public static void injectSyncronousDataInitializer(
            SplashScreenPresenterImpl splashScreenPresenterImpl,
            SynchronousDataInitializer synchronousDataInitializer)
    {
        splashScreenPresenterImpl.syncronousDataInitializer = synchronousDataInitializer;
    }

    public static void injectUserHappinessInteractor(
            SplashScreenPresenterImpl splashScreenPresenterImpl,
            UserHappinessInteractor userHappinessInteractor)
    {
        splashScreenPresenterImpl.userHappinessInteractor = userHappinessInteractor;
    }

    public static void injectUserManager(
            SplashScreenPresenterImpl splashScreenPresenterImpl,
            UserManager userManager)
    {
        splashScreenPresenterImpl.userManager = userManager;
    }

    public static void injectVersionChecker(
            SplashScreenPresenterImpl splashScreenPresenterImpl,
            SupportedVersionChecker supportedVersionChecker)
    {
        splashScreenPresenterImpl.versionChecker = supportedVersionChecker;
    }

    /**
     * Resolves the providers in a fixed order, authServices first and versionChecker last, and
     * writes each result into the presenter. If a provider's get throws, the fields already
     * assigned keep their new values and the later fields stay as they were. The casts restate
     * each provider's type parameter and change nothing at run time.
     */
    @Override
    public void injectMembers(SplashScreenPresenterImpl splashScreenPresenterImpl) {
        injectAuthServices(splashScreenPresenterImpl, (AuthServices) authServicesProvider.get());
        injectBranchInteractor(splashScreenPresenterImpl, (BranchInteractor) branchInteractorProvider.get());
        injectLogoutInteractor(splashScreenPresenterImpl, (LogoutInteractor) logoutInteractorProvider.get());
        injectNetworkManager(splashScreenPresenterImpl, (NetworkManager) networkManagerProvider.get());
        injectOnboardingPreferences(splashScreenPresenterImpl, (OnboardingPreferences) onboardingPreferencesProvider.get());
        injectSyncronousDataInitializer(splashScreenPresenterImpl, (SynchronousDataInitializer) syncronousDataInitializerProvider.get());
        injectUserHappinessInteractor(splashScreenPresenterImpl, (UserHappinessInteractor) userHappinessInteractorProvider.get());
        injectUserManager(splashScreenPresenterImpl, (UserManager) userManagerProvider.get());
        injectVersionChecker(splashScreenPresenterImpl, (SupportedVersionChecker) versionCheckerProvider.get());
    }
}
