/*
 * Builds the available-tasks list presenter by calling the static
 * provideAvailableTasksListPresenter on the module class. It passes two Lazy presenter handles and
 * the resolved AvailableItemsType. The handles come from DoubleCheck.lazy, so the all and
 * bookmarked presenters are created only if their handle's get is called. The type is resolved
 * immediately, and a null presenter causes an exception.
 */
package com.yandex.dalveto.androidapp.tasks.available.di;

import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListPresenter;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableTasksListModule_ProvideAvailableTasksListPresenterFactory implements Factory<AvailableTasksListPresenter> {
    private final Provider allPresenterProvider;

    private final Provider bookmarkedPresenterProvider;

    private final Provider<AvailableItemsType> typeProvider;

    public AvailableTasksListModule_ProvideAvailableTasksListPresenterFactory(
            Provider allPresenterProvider,
            Provider bookmarkedPresenterProvider,
            Provider<AvailableItemsType> typeProvider) {
        this.allPresenterProvider = allPresenterProvider;
        this.bookmarkedPresenterProvider = bookmarkedPresenterProvider;
        this.typeProvider = typeProvider;
    }

    /**
     * Each call wraps both providers in new Lazy handles. Every handle caches its own value after
     * the first get, so two presenters from two calls do not share those cached values.
     */
    @Override
    public AvailableTasksListPresenter get() {
        return provideAvailableTasksListPresenter(DoubleCheck.lazy(allPresenterProvider), DoubleCheck.lazy(bookmarkedPresenterProvider), typeProvider.get());
    }

    public static AvailableTasksListModule_ProvideAvailableTasksListPresenterFactory create(
                Provider allPresenterProvider,
                Provider bookmarkedPresenterProvider,
                Provider<AvailableItemsType> typeProvider) {
        return new AvailableTasksListModule_ProvideAvailableTasksListPresenterFactory(allPresenterProvider, bookmarkedPresenterProvider, typeProvider);
    }

    /**
     * Calls the module's static method rather than an instance, which is why this factory keeps no
     * module field. The result goes through checkNotNullFromProvides, which throws
     * NullPointerException on null.
     */
    public static AvailableTasksListPresenter provideAvailableTasksListPresenter(Lazy allPresenter,
            Lazy bookmarkedPresenter, AvailableItemsType type) {
        return Preconditions.checkNotNullFromProvides(AvailableTasksListModule.provideAvailableTasksListPresenter(allPresenter, bookmarkedPresenter, type));
    }
}
