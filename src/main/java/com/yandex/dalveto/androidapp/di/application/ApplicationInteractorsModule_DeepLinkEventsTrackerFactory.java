/*
 * Adapts ApplicationInteractorsModule.deepLinkEventsTracker into a Dagger Factory. create wraps a
 * provider of AssignmentDeeplinkHolder. Each get pulls a holder from that provider and hands it to
 * the static deepLinkEventsTracker, which rejects a null module result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationInteractorsModule_DeepLinkEventsTrackerFactory implements Factory<DeepLinkEventsTrackerInteractor> {
    private final Provider<AssignmentDeeplinkHolder> deeplinkHolderProvider;

    public ApplicationInteractorsModule_DeepLinkEventsTrackerFactory(Provider<AssignmentDeeplinkHolder> provider) {
        this.deeplinkHolderProvider = provider;
    }

    public static ApplicationInteractorsModule_DeepLinkEventsTrackerFactory create(Provider<AssignmentDeeplinkHolder> provider) {
        return new ApplicationInteractorsModule_DeepLinkEventsTrackerFactory(provider);
    }

    public static DeepLinkEventsTrackerInteractor deepLinkEventsTracker(AssignmentDeeplinkHolder assignmentDeeplinkHolder) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers never receive null from this method.
        return (DeepLinkEventsTrackerInteractor) Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.deepLinkEventsTracker(assignmentDeeplinkHolder));
    }

    @Override // zg.Provider
    public DeepLinkEventsTrackerInteractor get() {
        return deepLinkEventsTracker(this.deeplinkHolderProvider.get());
    }
}
