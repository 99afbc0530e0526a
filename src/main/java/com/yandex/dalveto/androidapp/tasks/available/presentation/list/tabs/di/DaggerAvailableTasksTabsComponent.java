/*
 * Wires the available-tasks tabs screen. Builder collects five objects, checks that all are
 * present and builds AvailableTasksTabsComponentImpl, which turns them into providers and injects
 * the tabs fragment. The updates listener and the count manager are created on first request and
 * then reused for the component's lifetime, so the fragment, the count manager and the getters all
 * see the same instances. The component also registers itself as the dependency object for both
 * the bookmarked and all-tasks tabs, through a map keyed by dependency class that the fragment
 * receives on injection.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableTasksTabsPreferences;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksTabsFragment;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksTabsFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManagerImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksUpdatesListener;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksUpdatesListenerImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.all.AllTasksDeps;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.bookmarked.BookmarkedTasksDeps;
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dependencies.AppDependencies;

/**
 * Holds no state and cannot be instantiated; builder() is the only entry point.
 */
public final class DaggerAvailableTasksTabsComponent {
    private DaggerAvailableTasksTabsComponent() {
    }

    public static AvailableTasksTabsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * One instance exists per build() call, and its memoized providers live as long as it does, so
     * separate components never share a count manager or listener.
     */
    private static final class AvailableTasksTabsComponentImpl implements AvailableTasksTabsComponent {
        /**
         * Points to this object; kept so initialize can wrap the component itself in a provider.
         */
        private final AvailableTasksTabsComponentImpl availableTasksTabsComponentImpl;
        private Provider<AvailableTasksTabsComponent> availableTasksTabsComponentProvider;
        private Provider<AppDependencies> bindAllTasksDepsProvider;
        private Provider<AppDependencies> bindBookmarkedTasksDepsProvider;
        private Provider<BookmarkedTasksCountManager> bookmarkedTasksCountManagerImplProvider;
        private Provider<BookmarkedTasksUpdatesListener> bookmarkedTasksUpdatesListenerImplProvider;
        private Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;
        /**
         * The router, preferences, tooltips interactor and resolver are kept as plain fields
         * because injection and the getters hand them out exactly as given.
         */
        private final MainSmartRouter mainSmartRouter;
        private Provider<PendingBookmarksRepository> pendingBookmarksRepositoryProvider;

        private final AvailableTasksTabsPreferences availableTasksTabsPreference;

        private final TooltipsInteractor tooltipsInteractor;

        private final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;

        private AvailableTasksTabsComponentImpl(MainSmartRouter mainSmartRouter, PendingBookmarksRepository pendingBookmarksRepository, AvailableTasksTabsPreferences availableTasksTabsPreferences
                , CommonTaskDerivedDataResolver commonTaskDerivedDataResolver, TooltipsInteractor tooltipsInteractor) {
            // Must be set before initialize runs, because initialize builds
            // availableTasksTabsComponentProvider from this field.
            this.availableTasksTabsComponentImpl = this;

            this.mainSmartRouter = mainSmartRouter;
            this.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
            this.availableTasksTabsPreference = availableTasksTabsPreferences;
            this.tooltipsInteractor = tooltipsInteractor;

            initialize(mainSmartRouter, pendingBookmarksRepository, availableTasksTabsPreferences, commonTaskDerivedDataResolver,
                    tooltipsInteractor);
        }

        private void initialize(MainSmartRouter router, PendingBookmarksRepository repository
                , AvailableTasksTabsPreferences preferences, CommonTaskDerivedDataResolver resolver,
                                TooltipsInteractor interactor) {
            // DoubleCheck memoizes: the first get() calls the factory and caches the listener, and
            // later calls return that same object. The raw Provider cast adapts the Impl-typed
            // factory to the interface-typed field.
            this.bookmarkedTasksUpdatesListenerImplProvider = DoubleCheck
                    .provider((Provider)
                            BookmarkedTasksUpdatesListenerImpl_Factory.create());
            // The repository and resolver are already built, so InstanceFactory returns the same
            // object on every get().
            this.pendingBookmarksRepositoryProvider = InstanceFactory.create(repository);
            this.commonTaskDerivedDataResolverProvider = InstanceFactory.create(resolver);
            // Must come after the listener, repository and resolver providers, because the factory
            // captures those provider fields when it is created; if it came earlier, it would hold
            // nulls and fail on get(). Being memoized, the count manager is built once, on first
            // use.
            this.bookmarkedTasksCountManagerImplProvider = DoubleCheck
                    .provider((Provider)
                            BookmarkedTasksCountManagerImpl_Factory
                                    .create(
                                            this.pendingBookmarksRepositoryProvider,
                                            this.bookmarkedTasksUpdatesListenerImplProvider,
                                            this.commonTaskDerivedDataResolverProvider));
            // Wraps this component so it can serve as AppDependencies in the dependencies map.
            this.availableTasksTabsComponentProvider = InstanceFactory.create(this.availableTasksTabsComponentImpl);
            // The component itself serves as both dependency sets
            this.bindBookmarkedTasksDepsProvider = DoubleCheck
                    .provider((Provider)
                            this.availableTasksTabsComponentProvider);
            // Like the bookmarked provider, this wraps availableTasksTabsComponentProvider, so
            // both map entries hold this component. The raw casts let it be stored as
            // Provider<AppDependencies>.
            this.bindAllTasksDepsProvider = DoubleCheck
                    .provider((Provider)
                            this.availableTasksTabsComponentProvider);
        }

        /**
         * Sets the fragment's members in a fixed order: the dependencies map, the shared count
         * manager, then the preferences and tooltips interactor held as fields. Returns the same
         * fragment it was given.
         */
        private AvailableTasksTabsFragment injectAvailableTasksTabsFragment(AvailableTasksTabsFragment availableTasksTabsFragment) {
            AvailableTasksTabsFragment_MembersInjector
                    .injectDependencies(availableTasksTabsFragment, mapOfClassOfAndDependencies());
            AvailableTasksTabsFragment_MembersInjector
                    .injectBookmarkedTasksCountManager(availableTasksTabsFragment,
                            this.bookmarkedTasksCountManagerImplProvider.get());
            AvailableTasksTabsFragment_MembersInjector
                    .injectAvailableTasksTabsPreference(availableTasksTabsFragment, availableTasksTabsPreference);
            AvailableTasksTabsFragment_MembersInjector
                    .injectTooltipsInteractor(availableTasksTabsFragment, tooltipsInteractor);
            return availableTasksTabsFragment;
        }

        /**
         * Builds a new two-entry map on each call, keyed by BookmarkedTasksDeps and AllTasksDeps,
         * and both values are this component. ImmutableMap.of rejects null values and duplicate
         * keys, so the two keys must stay distinct classes.
         */
        private Map<Class<? extends AppDependencies>, AppDependencies> mapOfClassOfAndDependencies() {
            return ImmutableMap.of(BookmarkedTasksDeps.class, this.bindBookmarkedTasksDepsProvider.get(), AllTasksDeps.class,
                    this.bindAllTasksDepsProvider.get());
        }

        @Override
        public BookmarkedTasksCountManager getBookmarkedTasksCountManager() {
            // Returns the same instance that the fragment receives during injection; whichever
            // call comes first creates it.
            return this.bookmarkedTasksCountManagerImplProvider.get();
        }

        @Override
        public BookmarkedTasksUpdatesListener getBookmarkedUpdatedListener() {
            // Returns the same memoized listener the count manager was built with, so callers
            // share that object.
            return this.bookmarkedTasksUpdatesListenerImplProvider.get();
        }

        @Override
        public void inject(AvailableTasksTabsFragment availableTasksTabsFragment) {
            // Can be called for several fragments; each fragment gets the same count manager but
            // its own new dependencies map.
            injectAvailableTasksTabsFragment(availableTasksTabsFragment);
        }

        @Override
        public MainSmartRouter getRouter() {
            return mainSmartRouter;
        }

        @Override
        public CommonTaskDerivedDataResolver getCommonTaskDerivedDataResolver() {
            return commonTaskDerivedDataResolver;
        }
    }

    /**
     * Mutable holder for the five required objects; setters can be called in any order, and
     * calling one again replaces its value.
     */
    private static final class Builder implements AvailableTasksTabsComponent.Builder {
        private AvailableTasksTabsPreferences availableTasksTabsPreference;

        private CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;
        private MainSmartRouter mainSmartRouter;
        private PendingBookmarksRepository pendingBookmarksRepository;
        private TooltipsInteractor tooltipsInteractor;

        private Builder() {
        }

        @Override
        public AvailableTasksTabsComponent build() {
            // A missing value makes checkBuilderRequirement throw IllegalStateException naming its
            // class, so build fails before any provider is created. Each successful call returns a
            // new component with its own memoized instances.
            Preconditions.checkBuilderRequirement(mainSmartRouter, MainSmartRouter.class);
            Preconditions.checkBuilderRequirement(pendingBookmarksRepository, PendingBookmarksRepository.class);
            Preconditions.checkBuilderRequirement(availableTasksTabsPreference, AvailableTasksTabsPreferences.class);
            Preconditions.checkBuilderRequirement(commonTaskDerivedDataResolver, CommonTaskDerivedDataResolver.class);
            Preconditions.checkBuilderRequirement(tooltipsInteractor, TooltipsInteractor.class);
            return new AvailableTasksTabsComponentImpl(mainSmartRouter, pendingBookmarksRepository, availableTasksTabsPreference, commonTaskDerivedDataResolver, tooltipsInteractor);
        }

        @Override
        public Builder availableTasksTabsPreference(AvailableTasksTabsPreferences availableTasksTabsPreferences) {
            // Each setter throws NullPointerException at once on null, so a null value fails here
            // and a value never set fails in build.
            this.availableTasksTabsPreference = Preconditions.checkNotNull(availableTasksTabsPreferences);
            return this;
        }

        @Override
        public Builder commonTaskDerivedDataResolver(CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
            this.commonTaskDerivedDataResolver = Preconditions.checkNotNull(commonTaskDerivedDataResolver);
            return this;
        }


        @Override
        public Builder mainSmartRouter(MainSmartRouter mainSmartRouter) {
            this.mainSmartRouter = Preconditions.checkNotNull(mainSmartRouter);
            return this;
        }

        @Override
        public Builder pendingBookmarksRepository(PendingBookmarksRepository pendingBookmarksRepository) {
            this.pendingBookmarksRepository = Preconditions.checkNotNull(pendingBookmarksRepository);
            return this;
        }

        @Override
        public Builder tooltipsInteractor(TooltipsInteractor tooltipsInteractor) {
            this.tooltipsInteractor = Preconditions.checkNotNull(tooltipsInteractor);
            return this;
        }
    }
}
