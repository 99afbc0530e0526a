/*
 * Builds a TooltipsRepository from a HintPreferences value: get() resolves the single stored
 * provider and passes the result to the static WorkerRepositoryModule.provideTooltipsRepository,
 * whose return is null-checked by checkNotNullFromProvides. Nothing is cached, so every get()
 * returns whatever the module method yields for a freshly resolved HintPreferences.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.support.hints.common.data.HintPreferences;
import com.yandex.dalveto.androidapp.support.hints.common.domain.gateways.TooltipsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WorkerRepositoryModule_ProvideTooltipsRepositoryFactory implements Factory<TooltipsRepository> {
    private final Provider<HintPreferences> hintPreferencesProvider;
    
    public WorkerRepositoryModule_ProvideTooltipsRepositoryFactory(final Provider<HintPreferences> hintPreferencesProvider) {
        super();
        this.hintPreferencesProvider = hintPreferencesProvider;
    }
    
    public static WorkerRepositoryModule_ProvideTooltipsRepositoryFactory create(final Provider<HintPreferences> hintPreferencesProvider) {
        return new WorkerRepositoryModule_ProvideTooltipsRepositoryFactory(hintPreferencesProvider);
    }
    
    /**
     * Throws instead of returning null if the module method yields null, for callers of get() and
     * of this static method alike.
     */
    public static TooltipsRepository provideTooltipsRepository(final HintPreferences hintPreferences) {
        return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideTooltipsRepository(hintPreferences));
    }
    
    public TooltipsRepository get() {
        return provideTooltipsRepository(this.hintPreferencesProvider.get());
    }
}
