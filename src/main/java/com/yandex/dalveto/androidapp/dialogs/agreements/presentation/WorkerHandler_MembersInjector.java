/*
 * Supplies a WorkerHandler's agreementsInteractor field through Dagger member injection. create
 * wraps a Provider, and each injectMembers call takes a new value from Provider.get and writes it
 * through the static helper.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.presentation;

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerHandler_MembersInjector implements MembersInjector<WorkerHandler> {
    private final Provider<AgreementsInteractor> agreementsInteractorProvider;

    public WorkerHandler_MembersInjector(Provider<AgreementsInteractor> provider) {
        this.agreementsInteractorProvider = provider;
    }

    public static MembersInjector<WorkerHandler> create(Provider<AgreementsInteractor> provider) {
        return new WorkerHandler_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so the field must be visible to this package. Generated
     * components can call this without a provider.
     */
    public static void injectAgreementsInteractor(WorkerHandler workerHandler, AgreementsInteractor agreementsInteractor) {
        workerHandler.agreementsInteractor = agreementsInteractor;
    }

    public void injectMembers(WorkerHandler workerHandler) {
        injectAgreementsInteractor(workerHandler, (AgreementsInteractor) this.agreementsInteractorProvider.get());
    }
}
