/*
 * Produces a ScopedAssignmentListener by giving an AssignmentScopeProvider and an
 * AssignmentInteractor.Listener to AssignmentBuilder.Module.scopedAssignmentListener. Both values
 * are resolved from Providers on each get(), and a null result is rejected. The reactivate-task
 * menu plugin factory in this package takes a ScopedAssignmentListener as its first input.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_ScopedAssignmentListenerFactory implements Factory<ScopedAssignmentListener> {
    /**
     * Despite the field's name, this is a Provider of an AssignmentScopeProvider; get() calls it
     * to obtain the AssignmentScopeProvider itself.
     */
    private final Provider<AssignmentScopeProvider> assignmentScopeProvider;
    private final Provider<AssignmentInteractor.Listener> listenerProvider;

    public AssignmentBuilder_Module_ScopedAssignmentListenerFactory(
            final Provider<AssignmentScopeProvider> assignmentScopeProvider,
            final Provider<AssignmentInteractor.Listener> listenerProvider) {
        super();
        this.assignmentScopeProvider = assignmentScopeProvider;
        this.listenerProvider = listenerProvider;
    }

    public static AssignmentBuilder_Module_ScopedAssignmentListenerFactory create(
            final Provider<AssignmentScopeProvider> assignmentScopeProvider,
            final Provider<AssignmentInteractor.Listener> listenerProvider) {
        return new AssignmentBuilder_Module_ScopedAssignmentListenerFactory(assignmentScopeProvider, listenerProvider);
    }

    /**
     * Throws NullPointerException via Preconditions.checkNotNull when the module returns null, so
     * callers can rely on a non-null listener.
     */
    public static ScopedAssignmentListener scopedAssignmentListener(
            final AssignmentScopeProvider assignmentScope, final AssignmentInteractor.Listener listener) {
        return Preconditions.checkNotNull(AssignmentBuilder.Module.scopedAssignmentListener(assignmentScope, listener));
    }

    @Override
    public ScopedAssignmentListener get() {
        // Scope is resolved before the listener because arguments are evaluated left to right.
        return scopedAssignmentListener(assignmentScopeProvider.get(), listenerProvider.get());
    }
}
