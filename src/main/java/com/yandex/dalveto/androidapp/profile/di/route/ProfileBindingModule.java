/*
 * Tells Dagger which implementation to supply when profile code asks for a language repository, a
 * city repository or a city interactor. Each abstract @Binds method maps an interface to its Impl
 * class and is never called directly, so each Impl must itself be constructible by Dagger.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.data.CityRepositoryImpl;
import com.yandex.dalveto.androidapp.profile.data.LanguageRepositoryImpl;
import com.yandex.dalveto.androidapp.profile.domain.gateways.CityRepository;
import com.yandex.dalveto.androidapp.profile.domain.gateways.LanguageRepository;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CityInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CityInteractorImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProfileBindingModule {
    
    @Binds
    public abstract LanguageRepository bindLanguageRepository(LanguageRepositoryImpl languageRepositoryImpl);

    @Binds
    public abstract CityRepository bindCityRepository(CityRepositoryImpl cityRepositoryImpl);

    @Binds
    public abstract CityInteractor bindCityInteractor(CityInteractorImpl cityInteractorImpl);
}
