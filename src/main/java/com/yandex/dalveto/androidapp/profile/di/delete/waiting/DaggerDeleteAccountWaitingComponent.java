/*
 * Supplies a DeleteAccountWaitingFragment with its Router. The Builder takes a
 * DeleteAccountWaitingDependencies object, and build() stores it in
 * DeleteAccountWaitingComponentImpl, which has no module and no providers. Each inject() call asks
 * the dependencies for a Router and sets it directly on the fragment through the members injector.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.waiting;

import com.yandex.dalveto.androidapp.profile.presentation.delete.waiting.DeleteAccountWaitingFragment;
import com.yandex.dalveto.androidapp.profile.presentation.delete.waiting.DeleteAccountWaitingFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDeleteAccountWaitingComponent {
    private DaggerDeleteAccountWaitingComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DeleteAccountWaitingDependencies deleteAccountWaitingDependencies;

        private Builder() {
        }

        public Builder deleteAccountWaitingDependencies(DeleteAccountWaitingDependencies deleteAccountWaitingDependencies2) {
            // A null argument fails here immediately rather than later in build().
            this.deleteAccountWaitingDependencies = Preconditions.checkNotNull(deleteAccountWaitingDependencies2);
            return this;
        }

        public DeleteAccountWaitingComponent build() {
            // build() fails with an exception if the dependencies setter was never called. Unlike
            // the survey component, there is no optional part with a default.
            Preconditions.checkBuilderRequirement(deleteAccountWaitingDependencies, DeleteAccountWaitingDependencies.class);
            return new DeleteAccountWaitingComponentImpl(deleteAccountWaitingDependencies);
        }
    }

    private static final class DeleteAccountWaitingComponentImpl implements DeleteAccountWaitingComponent {
        private final DeleteAccountWaitingComponentImpl deleteAccountWaitingComponentImpl = this;

        private final DeleteAccountWaitingDependencies deleteAccountWaitingDependencies;

        private DeleteAccountWaitingComponentImpl(DeleteAccountWaitingDependencies deleteAccountWaitingDependencies) {
            this.deleteAccountWaitingDependencies = deleteAccountWaitingDependencies;
        }

        @Override
        public void inject(DeleteAccountWaitingFragment deleteAccountWaitingFragment) {
            injectDeleteAccountWaitingFragment(deleteAccountWaitingFragment);
        }

        private DeleteAccountWaitingFragment injectDeleteAccountWaitingFragment(DeleteAccountWaitingFragment instance) {
            // getRouter() is called on each injection, not once per component, so every fragment
            // gets whatever the dependencies return at that moment. A null Router fails with an
            // exception before the fragment is touched.
            DeleteAccountWaitingFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(deleteAccountWaitingDependencies.getRouter()));
            return instance;
        }
    }
}
