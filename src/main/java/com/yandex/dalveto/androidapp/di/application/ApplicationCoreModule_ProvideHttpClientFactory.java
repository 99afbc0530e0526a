package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;

import httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() reads the requests processor from processorProvider anew and wraps it in a new
 * DalvetoHttpClient. Clients share a processor only if that field returns the same one.
 */
public final class ApplicationCoreModule_ProvideHttpClientFactory implements Factory {
    private final ApplicationCoreModule module;

    private final Provider processorProvider;

    public ApplicationCoreModule_ProvideHttpClientFactory(ApplicationCoreModule module,
            Provider processorProvider) {
        this.module = module;
        this.processorProvider = processorProvider;
    }

    public static ApplicationCoreModule_ProvideHttpClientFactory create(ApplicationCoreModule module,
            Provider processorProvider) {
        return new ApplicationCoreModule_ProvideHttpClientFactory(module, processorProvider);
    }

    public static HttpClient provideHttpClient(ApplicationCoreModule module, DalvetoApiRequestsProcessor processor) {
        return Preconditions.checkNotNullFromProvides(module.provideHttpClient(processor));
    }

    @Override public HttpClient get() {
        // The cast is unchecked at compile time, so a wrong binding throws ClassCastException
        // here.
        return provideHttpClient(module, (DalvetoApiRequestsProcessor) processorProvider.get());
    }
}
