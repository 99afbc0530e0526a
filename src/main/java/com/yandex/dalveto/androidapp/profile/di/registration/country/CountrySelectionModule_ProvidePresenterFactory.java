/*
 * Supplies the country selection presenter. get pulls the country interactor and the router from
 * their untyped providers, casts them and passes them with the module to the static
 * providePresenter. That method calls the module's providePresenter and throws
 * NullPointerException on a null result. Nothing is cached here; the component wraps this factory
 * in DoubleCheck to keep one presenter.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.country;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountrySelectionModule_ProvidePresenterFactory implements Factory {
    private final CountrySelectionModule module;
    private final Provider countryInteractorProvider;
    private final Provider routerProvider;

    public CountrySelectionModule_ProvidePresenterFactory(CountrySelectionModule module, Provider countryInteractorProvider, Provider routerProvider) {
        this.module = module;
        this.countryInteractorProvider = countryInteractorProvider;
        this.routerProvider = routerProvider;
    }

    public static CountrySelectionModule_ProvidePresenterFactory create(CountrySelectionModule module, Provider countryInteractorProvider, Provider routerProvider) {
        return new CountrySelectionModule_ProvidePresenterFactory(module, countryInteractorProvider, routerProvider);
    }

    public static ViewModel providePresenter(CountrySelectionModule instance, CountryInteractor countryInteractor, Router router) {
        return (ViewModel) Preconditions.checkNotNullFromProvides(instance.providePresenter(countryInteractor, router));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // A provider bound to the wrong type shows up at this point as a ClassCastException.
        return providePresenter(module, (CountryInteractor) countryInteractorProvider.get(), (Router) routerProvider.get());
    }
}
