/*
 * Builds MapButtonHintMigration objects for Dagger from a TooltipsInteractor provider. Each get()
 * creates a new migration holding a Lazy, so the interactor is requested only when the migration
 * first uses it.
 */
package com.yandex.dalveto.androidapp.support.hints.common.data;

import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapButtonHintMigration_Factory implements Factory<MapButtonHintMigration> {
    private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

    public MapButtonHintMigration_Factory(Provider<TooltipsInteractor> tooltipsInteractorProvider) {
        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    }

    @Override
    public MapButtonHintMigration get() {
        // DoubleCheck.lazy wraps the provider so that its get() runs once, on first access, and
        // the result is cached. Building the migration therefore never builds the interactor by
        // itself.
        return newInstance(DoubleCheck.lazy(this.tooltipsInteractorProvider));
    }

    public static MapButtonHintMigration_Factory create(Provider<TooltipsInteractor> tooltipsInteractorProvider) {
        return new MapButtonHintMigration_Factory(tooltipsInteractorProvider);
    }

    public static MapButtonHintMigration newInstance(Lazy<TooltipsInteractor> tooltipsInteractor) {
        return new MapButtonHintMigration(tooltipsInteractor);
    }
}
