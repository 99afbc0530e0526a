/*
 * Flow error for missing permissions; the given throwable is kept as the cause at the
 * NO_PERMISSIONS step.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public class NoPermissionsException extends FileServiceFlowException {

    public NoPermissionsException(Throwable e) {
        super(FlowStep.NO_PERMISSIONS, e);
    }
}
