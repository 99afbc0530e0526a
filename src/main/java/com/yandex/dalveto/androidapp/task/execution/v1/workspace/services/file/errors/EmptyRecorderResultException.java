/*
 * Flow error for an empty recorder result; the public constructor always passes a null cause,
 * because the constructor that takes a cause is private.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public class EmptyRecorderResultException extends FileServiceFlowException {

    public EmptyRecorderResultException() {
        this(null);
    }

    private EmptyRecorderResultException(Throwable cause) {
        super(FlowStep.EMPTY_RECORDER_RESULT, cause);
    }
}
