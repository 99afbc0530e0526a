/*
 * Creates BookmarkedTasksPresenterImpl objects: create stores a provider for the list model and
 * one for the router. Each get() reads both providers and passes the values to newInstance, which
 * calls the presenter's constructor. Nothing is cached here, so every get() returns a new
 * presenter.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.favorites;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkedTasksPresenterImpl_Factory implements Factory<BookmarkedTasksPresenterImpl> {
    private final Provider<AvailableTasksListModel> modelProvider;
    private final Provider<MainSmartRouter> routerProvider;

    public BookmarkedTasksPresenterImpl_Factory(Provider<AvailableTasksListModel> provider, Provider<MainSmartRouter> provider2) {
        this.modelProvider = provider;
        this.routerProvider = provider2;
    }

    public static BookmarkedTasksPresenterImpl_Factory create(Provider<AvailableTasksListModel> provider, Provider<MainSmartRouter> provider2) {
        return new BookmarkedTasksPresenterImpl_Factory(provider, provider2);
    }

    public static BookmarkedTasksPresenterImpl newInstance(AvailableTasksListModel availableTasksListModel, MainSmartRouter mainSmartRouter) {
        return new BookmarkedTasksPresenterImpl(availableTasksListModel, mainSmartRouter);
    }

    @Override
    public BookmarkedTasksPresenterImpl get() {
        // Providers are read on each call, not when the factory is built, so whatever scoping they
        // apply decides whether presenters share the model and router.
        return newInstance(this.modelProvider.get(), this.routerProvider.get());
    }
}
