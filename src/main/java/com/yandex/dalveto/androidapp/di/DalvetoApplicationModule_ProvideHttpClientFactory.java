package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;

import h.g.a.b.f.b;

import i.c.e_2;
import i.c.j_2;

import k.a.a;

/**
 * The DalvetoApiRequestsProcessor is taken from processorProvider at each get(). Each result is a
 * new DalvetoHttpClient wrapping that processor.
 */
public final class DalvetoApplicationModule_ProvideHttpClientFactory implements e_2<b> {
    private final DalvetoApplicationModule module;

    private final a<DalvetoApiRequestsProcessor> processorProvider;

    public DalvetoApplicationModule_ProvideHttpClientFactory(DalvetoApplicationModule module,
            a<DalvetoApiRequestsProcessor> processorProvider) {
        this.module = module;
        this.processorProvider = processorProvider;
    }

    @Override
    public b get() {
        return provideHttpClient(module, processorProvider.get());
    }

    public static DalvetoApplicationModule_ProvideHttpClientFactory create(DalvetoApplicationModule module,
            a<DalvetoApiRequestsProcessor> processorProvider) {
        return new DalvetoApplicationModule_ProvideHttpClientFactory(module, processorProvider);
    }

    /**
     * Static form for callers that already hold a processor.
     */
    public static b provideHttpClient(DalvetoApplicationModule instance, DalvetoApiRequestsProcessor processor) {
        b httpClient = instance.provideHttpClient(processor);
        j_2.e(httpClient);
        return httpClient;
    }
}
