/*
 * Flow error for a selection that picked no file; only an instance without a cause can be built,
 * since the constructor that takes a cause is private.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public class NoOneFileSelectedException extends FileServiceFlowException {

    public NoOneFileSelectedException() {
        this(null);
    }

    private NoOneFileSelectedException(Throwable cause) {
        super(FlowStep.NO_ONE_FILE_SELECTED, cause);
    }
}
