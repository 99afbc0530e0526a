/*
 * Flow error for the COORDINATES_REQUEST_CLOSED step; the only constructor always passes a null
 * cause.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public class CoordinatesRequestClosedException extends FileServiceFlowException {

    public CoordinatesRequestClosedException() {
        super(FlowStep.COORDINATES_REQUEST_CLOSED, null);
    }

}
