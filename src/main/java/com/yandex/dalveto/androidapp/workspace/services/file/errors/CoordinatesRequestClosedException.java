/*
 * A file service flow error at the coordinates-request-closed step, with no cause attached.
 */
package com.yandex.dalveto.androidapp.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public class CoordinatesRequestClosedException extends FileServiceFlowException {

    public CoordinatesRequestClosedException() {
        super(FlowStep.COORDINATES_REQUEST_CLOSED, null);
    }
}
