/*
 * Creates a FavoritesControlsPresenter through FavoritesControlsModule.Companion.presenter,
 * pulling each of the five inputs from its own provider. Each call to get() queries every provider
 * again and builds a new presenter; this class caches nothing. A caller that needs a single shared
 * instance has to wrap the factory, for example with DoubleCheck. The static presenter method
 * skips the providers and takes ready values directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesControlsModule_Companion_PresenterFactory implements Factory {
    private final Provider bookmarksGroupInfoConverterProvider;
    private final Provider bookmarksInteractorProvider;
    private final Provider poolIdProvider;
    private final Provider taskDataResolverProvider;
    private final Provider taskSuitePoolProvider;

    /**
     * The parameter order here, in create and in the arguments of get() must match;
     * taskDataResolverProvider supplies the CommonTaskDerivedDataResolver.
     */
    public FavoritesControlsModule_Companion_PresenterFactory(Provider poolIdProvider, Provider bookmarksInteractorProvider, Provider bookmarksGroupInfoConverterProvider, Provider taskSuitePoolProvider, Provider taskDataResolverProvider) {
        this.poolIdProvider = poolIdProvider;
        this.bookmarksInteractorProvider = bookmarksInteractorProvider;
        this.bookmarksGroupInfoConverterProvider = bookmarksGroupInfoConverterProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.taskDataResolverProvider = taskDataResolverProvider;
    }

    public static FavoritesControlsModule_Companion_PresenterFactory create(Provider poolIdProvider, Provider bookmarksInteractorProvider, Provider bookmarksGroupInfoConverterProvider, Provider taskSuitePoolProvider, Provider taskDataResolverProvider) {
        return new FavoritesControlsModule_Companion_PresenterFactory(poolIdProvider, bookmarksInteractorProvider, bookmarksGroupInfoConverterProvider, taskSuitePoolProvider, taskDataResolverProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
     * a presenter obtained here is never null.
     */
    public static FavoritesControlsPresenter presenter(long poolId, BookmarksInteractor bookmarksInteractor, BookmarkGroupInfoConverter bookmarkGroupInfoConverter, TaskSuitePoolProvider poolProvider, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        return (FavoritesControlsPresenter) Preconditions.checkNotNullFromProvides(FavoritesControlsModule.Companion.presenter(poolId, bookmarksInteractor, bookmarkGroupInfoConverter, poolProvider, commonTaskDerivedDataResolver));
    }

    @Override
    public FavoritesControlsPresenter get() {
        // The pool id is unboxed, so poolIdProvider must yield a non-null Long or this line throws
        // a NullPointerException; the providers are called in argument order, from pool id through
        // the resolver.
        return presenter(((Long) this.poolIdProvider.get()).longValue(), (BookmarksInteractor) this.bookmarksInteractorProvider.get(), (BookmarkGroupInfoConverter) this.bookmarksGroupInfoConverterProvider.get(), (TaskSuitePoolProvider) this.taskSuitePoolProvider.get(), (CommonTaskDerivedDataResolver) this.taskDataResolverProvider.get());
    }
}
