/*
 * Builds a small object graph that hands out one TerminationPresenter per component instance,
 * wired from a Router and a LogoutInteractor taken from a TerminationDeps. Callers go through
 * builder(), then terminationDeps(...), then build(), and read the presenter through
 * getPresenter(). The two dependency providers read TerminationDeps on demand and feed
 * TerminationModule_PresenterFactory, whose result is memoized, so the deps are queried only when
 * the first presenter is built.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.termination;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.registration.termination.TerminationPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Cannot be instantiated; builder() is the only way in.
 */
public final class DaggerTerminationComponent {
    private DaggerTerminationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TerminationDeps terminationDeps;

        private Builder() {
        }

        public Builder terminationDeps(TerminationDeps terminationDeps) {
            // Rejects null at once with a NullPointerException, so a missing dependency shows up
            // at this setter rather than later in getPresenter; calling it twice keeps the last
            // value.
            this.terminationDeps = (TerminationDeps) Preconditions.checkNotNull(terminationDeps);
            return this;
        }

        public TerminationComponent build() {
            // Throws IllegalStateException if terminationDeps(...) was never called before
            // build().
            Preconditions.checkBuilderRequirement(this.terminationDeps, TerminationDeps.class);
            return new TerminationComponentImpl(terminationDeps);
        }
    }

    private static final class TerminationComponentImpl implements TerminationComponent {
        private final TerminationComponentImpl terminationComponentImpl = this;

        private Provider<Router> getRouterProvider;
        private Provider<LogoutInteractor> getLogoutInteractorProvider;
        private Provider<TerminationPresenter> presenterProvider;

        private TerminationComponentImpl(TerminationDeps terminationDeps) {


            initialize(terminationDeps);

        }

        /**
         * The router and logout providers must be assigned before the factory is created, because
         * create captures the current field values; reversing the order would hand it null
         * providers. DoubleCheck makes the first get() build the presenter and every later call
         * return that same instance.
         */
        private void initialize(final TerminationDeps terminationDeps) {
            this.getRouterProvider = new GetRouterProvider(terminationDeps);
            this.getLogoutInteractorProvider = new GetLogoutInteractorProvider(terminationDeps);
            this.presenterProvider =
                    DoubleCheck.provider(TerminationModule_PresenterFactory.create(getRouterProvider, getLogoutInteractorProvider));
        }


        @Override
        public TerminationPresenter getPresenter() {
            return presenterProvider.get();
        }

        private static final class GetLogoutInteractorProvider implements Provider<LogoutInteractor> {
            private final TerminationDeps terminationDeps;

            GetLogoutInteractorProvider(TerminationDeps terminationDeps) {
                this.terminationDeps = terminationDeps;
            }

            @Override
            public LogoutInteractor get() {
                // Asks TerminationDeps again on each call and throws NullPointerException, blaming
                // the component method, if it returns null.
                return Preconditions.checkNotNullFromComponent(terminationDeps.getLogoutInteractor());
            }
        }

        private static final class GetRouterProvider implements Provider<Router> {
            private final TerminationDeps terminationDeps;

            GetRouterProvider(TerminationDeps terminationDeps) {
                this.terminationDeps = terminationDeps;
            }

            @Override
            public Router get() {
                // Same contract as the logout provider: no caching of its own, and null from
                // getRouter() fails fast.
                return Preconditions.checkNotNullFromComponent(terminationDeps.getRouter());
            }
        }
    }
}
