package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.ActualActivityHolder;

import i.c.e_2;
import i.c.j_2;

/**
 * Exposes the holder given to the module's constructor. Every get() returns that same instance.
 */
public final class DalvetoApplicationModule_ProvideActualActivityHolderFactory implements e_2<ActualActivityHolder> {
    private final DalvetoApplicationModule module;

    public DalvetoApplicationModule_ProvideActualActivityHolderFactory(DalvetoApplicationModule module) {
        this.module = module;
    }

    @Override
    public ActualActivityHolder get() {
        return provideActualActivityHolder(module);
    }

    public static DalvetoApplicationModule_ProvideActualActivityHolderFactory create(DalvetoApplicationModule module) {
        return new DalvetoApplicationModule_ProvideActualActivityHolderFactory(module);
    }

    /**
     * Static entry point, usable without building a factory.
     */
    public static ActualActivityHolder provideActualActivityHolder(DalvetoApplicationModule instance) {
        ActualActivityHolder holder = instance.provideActualActivityHolder();
        j_2.e(holder);
        return holder;
    }
}
