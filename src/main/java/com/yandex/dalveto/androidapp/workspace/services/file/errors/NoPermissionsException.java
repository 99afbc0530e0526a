/*
 * A flow exception tagged NO_PERMISSIONS that carries whatever cause it is given.
 */
package com.yandex.dalveto.androidapp.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public class NoPermissionsException extends FileServiceFlowException {

    public NoPermissionsException(Throwable cause) {
        super(FlowStep.NO_PERMISSIONS, cause);
    }

}
