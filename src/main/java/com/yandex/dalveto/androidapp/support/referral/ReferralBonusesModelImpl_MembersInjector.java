/*
 * Injects seven dependencies into the fields of an already constructed ReferralBonusesModelImpl.
 * injectMembers asks each provider once, in a fixed order, and passes each result to a static
 * setter that assigns one field. The setters are public and static, so a single field can also be
 * set without a provider.
 */
package com.yandex.dalveto.androidapp.support.referral;

import android.content.Context;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralBonusesModelImpl_MembersInjector implements MembersInjector<ReferralBonusesModelImpl> {
    /**
     * Each provider is queried once per injectMembers call, so whether the model shares instances
     * with other objects depends on how each provider is scoped.
     */
    private final Provider<Context> contextProvider;
    private final Provider<WorkerManager> workerManagerProvider;
    private final Provider<ReferralInteractor> referralInteractorProvider;
    private final Provider<ReferralApiRequests> referralApiRequestsProvider;
    private final Provider<ReferralRepository> referralRepositoryProvider;
    private final Provider<ReferralPreferences> referralPreferencesProvider;
    private final Provider<AppEnv> appEnvProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is resolved until
     * injectMembers runs.
     */
    public ReferralBonusesModelImpl_MembersInjector(Provider<Context> contextProvider,
            Provider<WorkerManager> workerManagerProvider,
            Provider<ReferralInteractor> referralInteractorProvider,
            Provider<ReferralApiRequests> referralApiRequestsProvider,
            Provider<ReferralRepository> referralRepositoryProvider,
            Provider<ReferralPreferences> referralPreferencesProvider,
            Provider<AppEnv> appEnvProvider) {
        this.contextProvider = contextProvider;
        this.workerManagerProvider = workerManagerProvider;
        this.referralInteractorProvider = referralInteractorProvider;
        this.referralApiRequestsProvider = referralApiRequestsProvider;
        this.referralRepositoryProvider = referralRepositoryProvider;
        this.referralPreferencesProvider = referralPreferencesProvider;
        this.appEnvProvider = appEnvProvider;
    }

    /**
     * The static entry point; it returns the injector typed only as MembersInjector for
     * ReferralBonusesModelImpl.
     */
    public static MembersInjector<ReferralBonusesModelImpl> create(Provider<Context> contextProvider,
            Provider<WorkerManager> workerManagerProvider,
            Provider<ReferralInteractor> referralInteractorProvider,
            Provider<ReferralApiRequests> referralApiRequestsProvider,
            Provider<ReferralRepository> referralRepositoryProvider,
            Provider<ReferralPreferences> referralPreferencesProvider,
            Provider<AppEnv> appEnvProvider) {
        return new ReferralBonusesModelImpl_MembersInjector(contextProvider, workerManagerProvider, referralInteractorProvider, referralApiRequestsProvider, referralRepositoryProvider, referralPreferencesProvider, appEnvProvider);
    }

    /**
     * Fields are filled in the order context, workerManager, referralInteractor,
     * referralApiRequests, referralRepository, referralPreferences, appEnv. If a provider throws,
     * say the fourth, then the first three fields are already assigned and the last four are left
     * untouched.
     */
    public void injectMembers(ReferralBonusesModelImpl instance) {
        injectContext(instance, contextProvider.get());
        injectWorkerManager(instance, workerManagerProvider.get());
        // The interactor is resolved after context and workerManager, so a slow or failing
        // interactor provider leaves only those two fields set.
        injectReferralInteractor(instance, referralInteractorProvider.get());
        injectReferralApiRequests(instance, referralApiRequestsProvider.get());
        injectReferralRepository(instance, referralRepositoryProvider.get());
        injectReferralPreferences(instance, referralPreferencesProvider.get());
        injectAppEnv(instance, appEnvProvider.get());
    }

    /**
     * Each setter assigns the field with no null check, so a null passed in is stored as is; the
     * fields must be visible from this package.
     */
    public static void injectContext(ReferralBonusesModelImpl instance, Context context) {
        instance.context = context;
    }

    public static void injectWorkerManager(ReferralBonusesModelImpl instance, WorkerManager workerManager) {
        instance.workerManager = workerManager;
    }

    public static void injectReferralInteractor(ReferralBonusesModelImpl instance, ReferralInteractor referralInteractor) {
        instance.referralInteractor = referralInteractor;
    }

    public static void injectReferralApiRequests(ReferralBonusesModelImpl instance, ReferralApiRequests referralApiRequests) {
        instance.referralApiRequests = referralApiRequests;
    }

    public static void injectReferralRepository(ReferralBonusesModelImpl instance, ReferralRepository referralRepository) {
        instance.referralRepository = referralRepository;
    }

    public static void injectReferralPreferences(ReferralBonusesModelImpl instance, ReferralPreferences referralPreferences) {
        instance.referralPreferences = referralPreferences;
    }

    /**
     * appEnv is set last, so the model gets it only once every other provider has succeeded.
     */
    public static void injectAppEnv(ReferralBonusesModelImpl instance, AppEnv appEnv) {
        instance.appEnv = appEnv;
    }
}
