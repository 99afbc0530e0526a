package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;

import http.HttpClient;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Each get() reads the requests processor from processorProvider anew and wraps it in a new
 * DalvetoHttpClient. Clients share a processor only if that field returns the same one.
 */
public final class ApplicationCoreModule_ProvideHttpClientFactory implements e_2 {
    private final ApplicationCoreModule module;

    private final a_2 processorProvider;

    public ApplicationCoreModule_ProvideHttpClientFactory(ApplicationCoreModule module,
            a_2 processorProvider) {
        this.module = module;
        this.processorProvider = processorProvider;
    }

    public static ApplicationCoreModule_ProvideHttpClientFactory create(ApplicationCoreModule module,
            a_2 processorProvider) {
        return new ApplicationCoreModule_ProvideHttpClientFactory(module, processorProvider);
    }

    public static HttpClient provideHttpClient(ApplicationCoreModule module, DalvetoApiRequestsProcessor processor) {
        return i_2.e(module.provideHttpClient(processor));
    }

    @Override public HttpClient get() {
        // The cast is unchecked at compile time, so a wrong binding throws ClassCastException
        // here.
        return provideHttpClient(module, (DalvetoApiRequestsProcessor) processorProvider.get());
    }
}
