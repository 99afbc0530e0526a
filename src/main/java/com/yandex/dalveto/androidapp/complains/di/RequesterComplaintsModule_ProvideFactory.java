/*
 * Lets Dagger obtain the complaints ViewModel. On each get call, it fetches a
 * RequesterComplaintsInteractor from its provider, passes it to the module's provide method and
 * returns the result typed as a plain ViewModel.
 */
package com.yandex.dalveto.androidapp.complains.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequesterComplaintsModule_ProvideFactory implements Factory<ViewModel> {
    private final RequesterComplaintsModule module;

    private final Provider<RequesterComplaintsInteractor> requesterComplaintsInteractorProvider;

    public RequesterComplaintsModule_ProvideFactory(
            RequesterComplaintsModule module,
            Provider<RequesterComplaintsInteractor> requesterComplaintsInteractorProvider) {
        this.module = module;
        this.requesterComplaintsInteractorProvider = requesterComplaintsInteractorProvider;
    }

    @Override
    public ViewModel get() {
        // The interactor is requested at call time, not at construction, so the provider's own
        // scoping decides whether calls share one.
        return provide(module, requesterComplaintsInteractorProvider.get());
    }

    public static RequesterComplaintsModule_ProvideFactory create(
            RequesterComplaintsModule module,
            Provider<RequesterComplaintsInteractor> requesterComplaintsInteractorProvider) {
        return new RequesterComplaintsModule_ProvideFactory(
                module, requesterComplaintsInteractorProvider);
    }

    public static ViewModel provide(
            RequesterComplaintsModule instance,
            RequesterComplaintsInteractor requesterComplaintsInteractor) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null ViewModel.
        return Preconditions.checkNotNullFromProvides(instance.provide(requesterComplaintsInteractor));
    }
}
