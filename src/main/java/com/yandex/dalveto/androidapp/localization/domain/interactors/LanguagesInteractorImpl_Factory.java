/*
 * Builds LanguagesInteractorImpl objects for dependency injection from nine Provider objects, one
 * for each constructor dependency: the languages API and repository, the service repository, the
 * platform version service, the strings provider factory, the date-time and locale providers, and
 * the interface and task language id caches. create wraps the providers in a factory. get pulls
 * one value from each provider and hands them to newInstance, which calls the constructor
 * directly. The factory holds no state beyond the providers it was given, so each get call builds
 * a new interactor.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors;

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesApi;
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesRepository;
import com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches.InterfaceLanguageIdsCache;
import com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches.TaskLanguageIdsCache;
import com.yandex.dalveto.androidapp.services.ServiceRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, so the injection graph can call get whenever it needs a
 * LanguagesInteractorImpl.
 */
public final class LanguagesInteractorImpl_Factory implements Factory<LanguagesInteractorImpl> {
    /**
     * Providers are stored unresolved, and nothing is fetched from them until get runs, so
     * building the factory builds none of the dependencies.
     */
    private final Provider<LanguagesApi> languagesApiProvider;
    private final Provider<ServiceRepository> serviceRepositoryProvider;
    private final Provider<LanguagesRepository> languagesRepositoryProvider;
    private final Provider<PlatformVersionService> platformVersionServiceProvider;
    private final Provider<StringsProviderFactory> stringsProviderFactoryProvider;
    private final Provider<DateTimeProvider> dateTimeProvider;
    private final Provider<LocaleProvider> localeProvider;
    private final Provider<InterfaceLanguageIdsCache> interfaceLanguageIdsCacheProvider;
    private final Provider<TaskLanguageIdsCache> taskLanguageIdsCacheProvider;

    /**
     * Keeps each provider in its matching field; the parameter order mirrors the interactor's
     * constructor and must stay in step with create and get.
     */
    public LanguagesInteractorImpl_Factory(Provider<LanguagesApi> languagesApiProvider, Provider<ServiceRepository> serviceRepositoryProvider, Provider<LanguagesRepository> languagesRepositoryProvider, Provider<PlatformVersionService> platformVersionServiceProvider, Provider<StringsProviderFactory> stringsProviderFactoryProvider, Provider<DateTimeProvider> dateTimeProvider, Provider<LocaleProvider> localeProvider, Provider<InterfaceLanguageIdsCache> interfaceLanguageIdsCacheProvider, Provider<TaskLanguageIdsCache> taskLanguageIdsCacheProvider) {
        this.languagesApiProvider = languagesApiProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
        this.languagesRepositoryProvider = languagesRepositoryProvider;
        this.platformVersionServiceProvider = platformVersionServiceProvider;
        this.stringsProviderFactoryProvider = stringsProviderFactoryProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.localeProvider = localeProvider;
        this.interfaceLanguageIdsCacheProvider = interfaceLanguageIdsCacheProvider;
        this.taskLanguageIdsCacheProvider = taskLanguageIdsCacheProvider;
    }

    /**
     * Static entry point that only forwards all nine providers, in the same order, to the
     * constructor.
     */
    public static LanguagesInteractorImpl_Factory create(Provider<LanguagesApi> languagesApiProvider, Provider<ServiceRepository> serviceRepositoryProvider, Provider<LanguagesRepository> languagesRepositoryProvider, Provider<PlatformVersionService> platformVersionServiceProvider, Provider<StringsProviderFactory> stringsProviderFactoryProvider, Provider<DateTimeProvider> dateTimeProvider, Provider<LocaleProvider> localeProvider, Provider<InterfaceLanguageIdsCache> interfaceLanguageIdsCacheProvider, Provider<TaskLanguageIdsCache> taskLanguageIdsCacheProvider) {
        return new LanguagesInteractorImpl_Factory(languagesApiProvider, serviceRepositoryProvider, languagesRepositoryProvider, platformVersionServiceProvider, stringsProviderFactoryProvider, dateTimeProvider, localeProvider, interfaceLanguageIdsCacheProvider, taskLanguageIdsCacheProvider);
    }

    /**
     * Builds an interactor from values that are already resolved, without going through any
     * Provider, for callers that hold the dependencies directly.
     */
    public static LanguagesInteractorImpl newInstance(LanguagesApi languagesApi, ServiceRepository serviceRepository, LanguagesRepository languagesRepository, PlatformVersionService platformVersionService, StringsProviderFactory stringsProviderFactory, DateTimeProvider dateTimeProvider, LocaleProvider localeProvider, InterfaceLanguageIdsCache interfaceLanguageIdsCache, TaskLanguageIdsCache taskLanguageIdsCache) {
        return new LanguagesInteractorImpl(languagesApi, serviceRepository, languagesRepository, platformVersionService, stringsProviderFactory, dateTimeProvider, localeProvider, interfaceLanguageIdsCache, taskLanguageIdsCache);
    }

    @Override
    public LanguagesInteractorImpl get() {
        // Calls get on every provider in constructor order. Whether those values are shared or
        // fresh depends on how each provider is scoped, while the returned interactor is always a
        // new object.
        return newInstance(this.languagesApiProvider.get(), this.serviceRepositoryProvider.get(), this.languagesRepositoryProvider.get(), this.platformVersionServiceProvider.get(), this.stringsProviderFactoryProvider.get(), this.dateTimeProvider.get(), this.localeProvider.get(), this.interfaceLanguageIdsCacheProvider.get(), this.taskLanguageIdsCacheProvider.get());
    }
}
