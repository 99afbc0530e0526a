/*
 * Supplies the registration completion presenter to Dagger. get pulls one value from each of the
 * five stored providers, casts it to its type and passes them with the module to the static
 * providePresenter. That method calls the module's providePresenter and throws
 * NullPointerException if the result is null. The providers are held untyped, so a provider bound
 * to the wrong type fails with ClassCastException only when get runs. The factory keeps nothing
 * between calls: each get calls the module again unless a caller wraps it, as the completion
 * component does with DoubleCheck.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.completion;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor;
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompletionModule_ProvidePresenterFactory implements Factory {
    private final CompletionModule module;
    private final Provider registrationInteractorProvider;
    private final Provider experimentsInteractorProvider;
    private final Provider facebookCampaignInteractorProvider;
    private final Provider registrationTrackerProvider;
    private final Provider routerProvider;

    public CompletionModule_ProvidePresenterFactory(CompletionModule module, Provider registrationInteractorProvider, Provider experimentsInteractorProvider, Provider facebookCampaignInteractorProvider, Provider registrationTrackerProvider, Provider routerProvider) {
        this.module = module;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
        this.facebookCampaignInteractorProvider = facebookCampaignInteractorProvider;
        this.registrationTrackerProvider = registrationTrackerProvider;
        this.routerProvider = routerProvider;
    }

    public static CompletionModule_ProvidePresenterFactory create(CompletionModule module, Provider registrationInteractorProvider, Provider experimentsInteractorProvider, Provider facebookCampaignInteractorProvider, Provider registrationTrackerProvider, Provider routerProvider) {
        return new CompletionModule_ProvidePresenterFactory(module, registrationInteractorProvider, experimentsInteractorProvider, facebookCampaignInteractorProvider, registrationTrackerProvider, routerProvider);
    }

    /**
     * Static so a component holding the values can call the module directly. A null from the
     * module throws here instead of reaching the injected fragment.
     */
    public static ViewModel providePresenter(CompletionModule instance, RegistrationInteractor registrationInteractor, ExperimentsInteractor experimentsInteractor, FacebookCampaignInteractor facebookCampaignInteractor, RegistrationTracker registrationTracker, Router router) {
        return (ViewModel) Preconditions.checkNotNullFromProvides(instance.providePresenter(registrationInteractor, experimentsInteractor, facebookCampaignInteractor, registrationTracker, router));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Arguments are fetched in the order of the module method's parameters, and every provider
        // is asked again on each call.
        return providePresenter(module, (RegistrationInteractor) registrationInteractorProvider.get(), (ExperimentsInteractor) experimentsInteractorProvider.get(), (FacebookCampaignInteractor) facebookCampaignInteractorProvider.get(), (RegistrationTracker) registrationTrackerProvider.get(), (Router) routerProvider.get());
    }
}
