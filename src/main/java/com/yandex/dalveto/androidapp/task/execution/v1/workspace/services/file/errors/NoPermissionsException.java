package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors;

import db.FileServiceErrorCodes;

/**
 * Always built with a cause, which may still be null if the caller passes null.
 */
public class NoPermissionsException extends FileServiceFlowException {

    public NoPermissionsException(Throwable e) {
        super(FileServiceErrorCodes.NO_PERMISSIONS, e);
    }
}
