/*
 * A flow exception tagged NO_ONE_FILE_SELECTED. Callers can only build it without a cause, because
 * the constructor that takes one is private.
 */
package com.yandex.dalveto.androidapp.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public class NoOneFileSelectedException extends FileServiceFlowException {

    public NoOneFileSelectedException() {
        this(null);
    }

    private NoOneFileSelectedException(Throwable cause) {
        super(FlowStep.NO_ONE_FILE_SELECTED, cause);
    }

}
