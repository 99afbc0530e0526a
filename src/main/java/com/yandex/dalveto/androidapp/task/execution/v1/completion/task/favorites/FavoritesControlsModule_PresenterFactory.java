/*
 * Creates a FavoritesControlsPresenter by calling the static FavoritesControlsModule.presenter,
 * pulling each of the five inputs from its own provider. DaggerFavoritesControlsComponent uses
 * this factory and wraps it in DoubleCheck, so there the presenter is built once. On its own, each
 * get() re-queries all five providers and returns a new presenter. The static presenter method
 * takes ready values and skips the providers.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesControlsModule_PresenterFactory implements Factory {
    private final Provider bookmarksGroupInfoConverterProvider;
    private final Provider bookmarksInteractorProvider;
    private final Provider poolIdProvider;
    private final Provider taskDataResolverProvider;
    private final Provider taskSuitePoolProvider;

    /**
     * The parameter order must match create and the arguments of get(); taskDataResolverProvider
     * supplies the CommonTaskDerivedDataResolver.
     */
    public FavoritesControlsModule_PresenterFactory(Provider poolIdProvider, Provider bookmarksInteractorProvider, Provider bookmarksGroupInfoConverterProvider, Provider taskSuitePoolProvider, Provider taskDataResolverProvider) {
        this.poolIdProvider = poolIdProvider;
        this.bookmarksInteractorProvider = bookmarksInteractorProvider;
        this.bookmarksGroupInfoConverterProvider = bookmarksGroupInfoConverterProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.taskDataResolverProvider = taskDataResolverProvider;
    }

    public static FavoritesControlsModule_PresenterFactory create(Provider poolIdProvider, Provider bookmarksInteractorProvider, Provider bookmarksGroupInfoConverterProvider, Provider taskSuitePoolProvider, Provider taskDataResolverProvider) {
        return new FavoritesControlsModule_PresenterFactory(poolIdProvider, bookmarksInteractorProvider, bookmarksGroupInfoConverterProvider, taskSuitePoolProvider, taskDataResolverProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
     * callers never receive a null presenter.
     */
    public static FavoritesControlsPresenter presenter(long poolId, BookmarksInteractor bookmarksInteractor, BookmarkGroupInfoConverter bookmarkGroupInfoConverter, TaskSuitePoolProvider poolProvider, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        return (FavoritesControlsPresenter) Preconditions.checkNotNullFromProvides(FavoritesControlsModule.presenter(poolId, bookmarksInteractor, bookmarkGroupInfoConverter, poolProvider, commonTaskDerivedDataResolver));
    }

    @Override
    public FavoritesControlsPresenter get() {
        // Unboxing the pool id throws a NullPointerException if poolIdProvider yields null; the
        // component passes an InstanceFactory built from an already checked Long here.
        return presenter(((Long) this.poolIdProvider.get()).longValue(), (BookmarksInteractor) this.bookmarksInteractorProvider.get(), (BookmarkGroupInfoConverter) this.bookmarksGroupInfoConverterProvider.get(), (TaskSuitePoolProvider) this.taskSuitePoolProvider.get(), (CommonTaskDerivedDataResolver) this.taskDataResolverProvider.get());
    }
}
