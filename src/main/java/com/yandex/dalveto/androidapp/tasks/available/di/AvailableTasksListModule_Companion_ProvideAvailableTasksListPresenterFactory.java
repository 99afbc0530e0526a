/*
 * Builds the available-tasks list presenter by handing two lazily resolved presenter sources and
 * an AvailableItemsType to the companion object's provideAvailableTasksListPresenter. Each
 * presenter provider is wrapped by DoubleCheck.lazy, so neither presenter is created unless the
 * companion method, or something it returns, calls get on that handle. The item type, by contrast,
 * is resolved eagerly on every get. A null result is turned into an exception.
 */
package com.yandex.dalveto.androidapp.tasks.available.di;

import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListPresenter;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableTasksListModule_Companion_ProvideAvailableTasksListPresenterFactory implements Factory<AvailableTasksListPresenter> {
    private final Provider allPresenterProvider;

    private final Provider bookmarkedPresenterProvider;

    private final Provider<AvailableItemsType> typeProvider;

    public AvailableTasksListModule_Companion_ProvideAvailableTasksListPresenterFactory(
            Provider allPresenterProvider,
            Provider bookmarkedPresenterProvider,
            Provider<AvailableItemsType> typeProvider) {
        this.allPresenterProvider = allPresenterProvider;
        this.bookmarkedPresenterProvider = bookmarkedPresenterProvider;
        this.typeProvider = typeProvider;
    }

    @Override
    public AvailableTasksListPresenter get() {
        // DoubleCheck.lazy yields a thread-safe Lazy that calls its provider at most once and
        // caches the value. New Lazy wrappers are made on each call, though, so that caching holds
        // only within one call's handles.
        return provideAvailableTasksListPresenter(DoubleCheck.lazy(allPresenterProvider), DoubleCheck.lazy(bookmarkedPresenterProvider), typeProvider.get());
    }

    public static AvailableTasksListModule_Companion_ProvideAvailableTasksListPresenterFactory create(
                Provider allPresenterProvider,
                Provider bookmarkedPresenterProvider,
                Provider<AvailableItemsType> typeProvider) {
        return new AvailableTasksListModule_Companion_ProvideAvailableTasksListPresenterFactory(allPresenterProvider, bookmarkedPresenterProvider, typeProvider);
    }

    /**
     * Forwards to the module's companion object and passes the result through
     * checkNotNullFromProvides, which throws NullPointerException on null.
     */
    public static AvailableTasksListPresenter provideAvailableTasksListPresenter(Lazy allPresenter,
            Lazy bookmarkedPresenter, AvailableItemsType type) {
        return Preconditions.checkNotNullFromProvides(AvailableTasksListModule.Companion.provideAvailableTasksListPresenter(allPresenter, bookmarkedPresenter, type));
    }
}
