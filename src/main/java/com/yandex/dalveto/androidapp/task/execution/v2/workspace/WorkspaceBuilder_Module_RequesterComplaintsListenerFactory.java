/*
 * Exposes a RequesterComplaintsInteractor.Listener by passing the WorkspaceInteractor to the
 * module method requesterComplaintsListener, which returns the listener.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_RequesterComplaintsListenerFactory implements Factory<RequesterComplaintsInteractor.Listener> {
    /**
     * Resolved only in get, so the interactor and its eleven inputs are built when a listener is
     * requested, not when this factory is constructed.
     */
    private final Provider<WorkspaceInteractor> interactorProvider;

    public WorkspaceBuilder_Module_RequesterComplaintsListenerFactory(
            Provider<WorkspaceInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static WorkspaceBuilder_Module_RequesterComplaintsListenerFactory create(
            Provider<WorkspaceInteractor> interactorProvider) {
        return new WorkspaceBuilder_Module_RequesterComplaintsListenerFactory(interactorProvider);
    }

    public static RequesterComplaintsInteractor.Listener requesterComplaintsListener(
            WorkspaceInteractor interactor) {
        // A null listener from the module method raises an exception instead of being injected.
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.requesterComplaintsListener(interactor));
    }

    @Override
    public RequesterComplaintsInteractor.Listener get() {
        // Each get asks interactorProvider anew; this factory keeps no listener between calls.
        return requesterComplaintsListener(interactorProvider.get());
    }
}
