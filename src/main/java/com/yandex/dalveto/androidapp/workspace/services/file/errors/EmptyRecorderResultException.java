/*
 * A file service flow error at the empty-recorder-result step; outside code can only create it
 * without a cause.
 */
package com.yandex.dalveto.androidapp.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public class EmptyRecorderResultException extends FileServiceFlowException {
    public EmptyRecorderResultException() {
        this(null);
    }

    private EmptyRecorderResultException(Throwable cause) {
        super(FlowStep.EMPTY_RECORDER_RESULT, cause);
    }
}
