/*
 * Maps the file source that failed to open (file manager, gallery, camera or recorder) to its own
 * flow step, so callers can tell these failures apart.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

public class FileSourceOpenException extends FileServiceFlowException {

    private static FlowStep errorCodeBySource(FileSource source) {
        switch (source) {
            case FILE_MANAGER:
                return FlowStep.FILE_MANAGER_OPEN_ERROR;
            case GALLERY:
                return FlowStep.GALLERY_OPEN_ERROR;
            case CAMERA:
                return FlowStep.CAMERA_OPEN_ERROR;
            case RECORDER:
                return FlowStep.RECORDER_OPEN_ERROR;
            default:
                // A source with no mapping still produces an exception instead of throwing here:
                // the problem is sent to the error reporter and the step falls back to
                // UNKNOWN_SOURCE_ERROR.
                ErrorReporter.report(InteractorError.UNSUPPORTED_SOURCE_ERROR.wrap(new RuntimeException("Unsupported sourceType: " + source)));
                return FlowStep.UNKNOWN_SOURCE_ERROR;
        }
    }

    public FileSourceOpenException(FileSource sourceType) {
        this(sourceType, null);
    }

    public FileSourceOpenException(FileSource sourceType, Throwable cause) {
        super(errorCodeBySource(sourceType), cause);
    }


}
