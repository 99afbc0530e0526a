/*
 * Builds HttpClient instances from the module and a DalvetoApiRequestsProcessor. get() resolves
 * the processor, then the static method calls the module, which wraps the processor in a new
 * DalvetoHttpClient, and rejects a null result.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;

import httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The DalvetoApiRequestsProcessor is taken from processorProvider at each get(). Each result is a
 * new DalvetoHttpClient wrapping that processor.
 */
public final class DalvetoApplicationModule_ProvideHttpClientFactory implements Factory<HttpClient> {
    private final DalvetoApplicationModule module;

    /**
     * Read only inside get(), so the processor does not need to exist when this factory is
     * created, only when a client is requested.
     */
    private final Provider<DalvetoApiRequestsProcessor> processorProvider;

    public DalvetoApplicationModule_ProvideHttpClientFactory(DalvetoApplicationModule module,
            Provider<DalvetoApiRequestsProcessor> processorProvider) {
        this.module = module;
        this.processorProvider = processorProvider;
    }

    @Override
    public HttpClient get() {
        // The processor is fetched before the module call; if processorProvider hands out a new
        // processor each time, each client wraps its own.
        return provideHttpClient(module, processorProvider.get());
    }

    public static DalvetoApplicationModule_ProvideHttpClientFactory create(DalvetoApplicationModule module,
            Provider<DalvetoApiRequestsProcessor> processorProvider) {
        return new DalvetoApplicationModule_ProvideHttpClientFactory(module, processorProvider);
    }

    /**
     * Static form for callers that already hold a processor.
     */
    public static HttpClient provideHttpClient(DalvetoApplicationModule instance, DalvetoApiRequestsProcessor processor) {
        HttpClient httpClient = instance.provideHttpClient(processor);
        // A null client from the module throws NullPointerException instead of being returned.
        Preconditions.checkNotNullFromProvides(httpClient);
        return httpClient;
    }
}
