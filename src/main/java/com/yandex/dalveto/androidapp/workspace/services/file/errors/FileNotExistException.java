/*
 * Signals a missing file in the file service flow, tagged with the FILE_NOT_EXIST_ERROR step and
 * an optional cause.
 */
package com.yandex.dalveto.androidapp.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public final class FileNotExistException extends FileServiceFlowException {
    public FileNotExistException(Throwable cause) {
        super(FlowStep.FILE_NOT_EXIST_ERROR, cause);
    }

    public FileNotExistException() {
        // Both constructors report the same flow step; this one just leaves the cause null.
        this(null);
    }

}
