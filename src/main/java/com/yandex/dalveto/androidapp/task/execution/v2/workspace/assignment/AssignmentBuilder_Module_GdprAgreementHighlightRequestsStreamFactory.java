/*
 * Supplies the GdprAgreementHighlightRequestsStream from AssignmentBuilder.Module, which needs no
 * inputs, so the factory holds no providers and no state.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementHighlightRequestsStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentBuilder_Module_GdprAgreementHighlightRequestsStreamFactory implements Factory {

    /**
     * The holder class defers creation of the single factory instance until create is first
     * called; JVM class initialization makes that creation happen once even across threads.
     */
    private static final class InstanceHolder {
        private static final AssignmentBuilder_Module_GdprAgreementHighlightRequestsStreamFactory INSTANCE = new AssignmentBuilder_Module_GdprAgreementHighlightRequestsStreamFactory();
    }

    public static AssignmentBuilder_Module_GdprAgreementHighlightRequestsStreamFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GdprAgreementHighlightRequestsStream gdprAgreementHighlightRequestsStream() {
        return (GdprAgreementHighlightRequestsStream) Preconditions.checkNotNull(AssignmentBuilder.Module.gdprAgreementHighlightRequestsStream());
    }

    @Override
    public GdprAgreementHighlightRequestsStream get() {
        // The module method runs on every get; the shared factory instance does not cache the
        // stream.
        return gdprAgreementHighlightRequestsStream();
    }
}
