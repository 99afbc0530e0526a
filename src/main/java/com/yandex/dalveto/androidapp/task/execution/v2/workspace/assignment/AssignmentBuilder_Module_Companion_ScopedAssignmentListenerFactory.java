/*
 * Wraps an AssignmentInteractor.Listener into a ScopedAssignmentListener tied to an
 * AssignmentScopeProvider, through AssignmentBuilder.Module.Companion.scopedAssignmentListener.
 * The reactivate-task menu plugin factory consumes the resulting listener.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_ScopedAssignmentListenerFactory implements Factory {
    private final Provider assignmentScopeProvider;

    private final Provider listenerProvider;

    public AssignmentBuilder_Module_Companion_ScopedAssignmentListenerFactory(final Provider assignmentScopeProvider, final Provider listenerProvider) {
        this.assignmentScopeProvider = assignmentScopeProvider;
        this.listenerProvider = listenerProvider;
    }

    public static AssignmentBuilder_Module_Companion_ScopedAssignmentListenerFactory create(final Provider assignmentScopeProvider, final Provider listenerProvider) {
        return new AssignmentBuilder_Module_Companion_ScopedAssignmentListenerFactory(assignmentScopeProvider, listenerProvider);
    }

    public static ScopedAssignmentListener scopedAssignmentListener(final AssignmentScopeProvider assignmentScope, final AssignmentInteractor.Listener listener) {
        // Rejects a null result from the module method with NullPointerException.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.scopedAssignmentListener(assignmentScope, listener));
    }

    @Override
    public ScopedAssignmentListener get() {
        // Resolves the scope before the listener on each call and casts both from untyped
        // providers, so a mismatched binding fails here with ClassCastException.
        return scopedAssignmentListener((AssignmentScopeProvider) this.assignmentScopeProvider.get(), (AssignmentInteractor.Listener) this.listenerProvider.get());
    }
}
