/*
 * Same stateless shape as the highlight-requests factory, but for GdprAgreementStateStream: create
 * always returns one shared factory and get defers to
 * AssignmentBuilder.Module.gdprAgreementStateStream.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentBuilder_Module_GdprAgreementStateStreamFactory implements Factory {

    private static final class InstanceHolder {
        private static final AssignmentBuilder_Module_GdprAgreementStateStreamFactory INSTANCE = new AssignmentBuilder_Module_GdprAgreementStateStreamFactory();
    }

    public static AssignmentBuilder_Module_GdprAgreementStateStreamFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GdprAgreementStateStream gdprAgreementStateStream() {
        // The factory instance is shared, yet each get still calls the module method; whether the
        // stream itself is shared is decided there.
        return (GdprAgreementStateStream) Preconditions.checkNotNull(AssignmentBuilder.Module.gdprAgreementStateStream());
    }

    @Override
    public GdprAgreementStateStream get() {
        return gdprAgreementStateStream();
    }
}
