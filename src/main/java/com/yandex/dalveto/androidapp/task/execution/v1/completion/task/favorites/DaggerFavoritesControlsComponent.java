/*
 * Wires up the favorites controls presenter. The builder collects a pool id and a
 * FavoritesControlsDependencies object and refuses to build until both are set. The component then
 * wraps the pool id in a constant provider and each of the four services in a small provider that
 * reads it from the dependencies object. All five go into FavoritesControlsModule_PresenterFactory
 * behind DoubleCheck, so presenter() returns one shared FavoritesControlsPresenter per component.
 * The setters may be called in any order, but both must come before build().
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Has no state of its own and cannot be instantiated, so it is reached only through builder().
 */
public final class DaggerFavoritesControlsComponent {
    private DaggerFavoritesControlsComponent() {
    }

    /**
     * Each call returns a fresh builder, so every component built from it gets its own cached
     * presenter.
     */
    public static FavoritesControlsComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements FavoritesControlsComponent.Builder {
        private FavoritesControlsDependencies favoritesControlsDependencies;

        /**
         * A boxed Long, so that null can mean "never set" for the requirement check in build().
         */
        private Long poolId;

        @Override
        public FavoritesControlsComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when
            // its setter was never called; for example, build() without poolId(...) fails here
            // before any provider is created.
            Preconditions.checkBuilderRequirement(this.poolId, Long.class);
            Preconditions.checkBuilderRequirement(this.favoritesControlsDependencies, FavoritesControlsDependencies.class);
            return new FavoritesControlsComponentImpl(this.favoritesControlsDependencies, this.poolId);
        }

        @Override
        public Builder dependencies(FavoritesControlsDependencies dependencies) {
            // A null dependencies object is rejected at once with a NullPointerException, not
            // later in build().
            this.favoritesControlsDependencies = (FavoritesControlsDependencies) Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override
        public Builder poolId(long l) {
            // A primitive long cannot be null, so this check only boxes the value, and any id,
            // including 0 or a negative one, is accepted.
            this.poolId = (Long) Preconditions.checkNotNull(Long.valueOf(l));
            return this;
        }
    }

    private static final class FavoritesControlsComponentImpl implements FavoritesControlsComponent {
        private final FavoritesControlsComponentImpl favoritesControlsComponentImpl = this;
        private Provider bookmarksGroupInfoConverterProvider;
        private Provider bookmarksInteractorProvider;
        private Provider commonTaskDerivedDataResolverProvider;
        private Provider poolIdProvider;
        private Provider presenterProvider;
        private Provider taskSuitePoolProvider;

        private FavoritesControlsComponentImpl(FavoritesControlsDependencies favoritesControlsDependencies, Long l) {
            initialize(favoritesControlsDependencies, l);
        }

        /**
         * The presenter factory on the last line captures the other providers when it is created,
         * so they must all be assigned before it.
         */
        private void initialize(FavoritesControlsDependencies favoritesControlsDependencies, Long l) {
            // Returns the same boxed pool id on every get().
            this.poolIdProvider = InstanceFactory.create(l);
            // Each of these forwarding providers asks the dependencies object again on every
            // get(); only the presenter below is cached.
            this.bookmarksInteractorProvider = new BookmarksInteractorProvider(favoritesControlsDependencies);
            this.bookmarksGroupInfoConverterProvider = new BookmarksGroupInfoConverterProvider(favoritesControlsDependencies);
            this.taskSuitePoolProvider = new TaskSuitePoolProviderProvider(favoritesControlsDependencies);
            this.commonTaskDerivedDataResolverProvider = new CommonTaskDerivedDataResolverProvider(favoritesControlsDependencies);
            // DoubleCheck memoizes the first result with thread-safe double-checked locking, so
            // the four services are fetched only once, when the presenter is first built.
            this.presenterProvider = DoubleCheck.provider(FavoritesControlsModule_PresenterFactory.create(this.poolIdProvider, this.bookmarksInteractorProvider, this.bookmarksGroupInfoConverterProvider, this.taskSuitePoolProvider, this.commonTaskDerivedDataResolverProvider));
        }

        @Override
        public FavoritesControlsPresenter presenter() {
            // The first call builds the presenter; later calls return that same instance.
            return (FavoritesControlsPresenter) this.presenterProvider.get();
        }

        /**
         * Each nested provider forwards to one accessor of the dependencies object;
         * checkNotNullFromComponent throws a NullPointerException if that accessor returns null.
         */
        private static final class BookmarksGroupInfoConverterProvider implements Provider<BookmarkGroupInfoConverter> {
            private final FavoritesControlsDependencies favoritesControlsDependencies;

            BookmarksGroupInfoConverterProvider(FavoritesControlsDependencies dependencies) {
                this.favoritesControlsDependencies = dependencies;
            }

            @Override
            public BookmarkGroupInfoConverter get() {
                return (BookmarkGroupInfoConverter) Preconditions.checkNotNullFromComponent(this.favoritesControlsDependencies.bookmarksGroupInfoConverter());
            }
        }

        private static final class BookmarksInteractorProvider implements Provider<BookmarksInteractor> {
            private final FavoritesControlsDependencies favoritesControlsDependencies;

            BookmarksInteractorProvider(FavoritesControlsDependencies dependencies) {
                this.favoritesControlsDependencies = dependencies;
            }

            @Override
            public BookmarksInteractor get() {
                return (BookmarksInteractor) Preconditions.checkNotNullFromComponent(this.favoritesControlsDependencies.bookmarksInteractor());
            }
        }

        private static final class CommonTaskDerivedDataResolverProvider implements Provider<CommonTaskDerivedDataResolver> {
            private final FavoritesControlsDependencies favoritesControlsDependencies;

            CommonTaskDerivedDataResolverProvider(FavoritesControlsDependencies dependencies) {
                this.favoritesControlsDependencies = dependencies;
            }

            @Override
            public CommonTaskDerivedDataResolver get() {
                return (CommonTaskDerivedDataResolver) Preconditions.checkNotNullFromComponent(this.favoritesControlsDependencies.commonTaskDerivedDataResolver());
            }
        }

        private static final class TaskSuitePoolProviderProvider implements Provider<TaskSuitePoolProvider> {
            private final FavoritesControlsDependencies favoritesControlsDependencies;

            TaskSuitePoolProviderProvider(FavoritesControlsDependencies dependencies) {
                this.favoritesControlsDependencies = dependencies;
            }

            @Override
            public TaskSuitePoolProvider get() {
                return (TaskSuitePoolProvider) Preconditions.checkNotNullFromComponent(this.favoritesControlsDependencies.taskSuitePoolProvider());
            }
        }
    }
}
