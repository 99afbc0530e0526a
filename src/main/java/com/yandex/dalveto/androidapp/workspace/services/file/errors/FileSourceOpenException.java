/*
 * Builds the flow exception raised when a file source cannot be opened, picking its FlowStep from
 * the kind of source that failed.
 */
package com.yandex.dalveto.androidapp.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource;

import h.g.a.b.b.a;

public class FileSourceOpenException extends FileServiceFlowException {

    /**
     * Static because it runs inside the super(...) argument, before the instance exists; the file
     * manager, gallery, camera and recorder each get their own open-error step.
     */
    private static FlowStep errorCodeBySource(FileSource sourceType) {
        switch (sourceType) {
            case FILE_MANAGER:
                return FlowStep.FILE_MANAGER_OPEN_ERROR;
            case GALLERY:
                return FlowStep.GALLERY_OPEN_ERROR;
            case CAMERA:
                return FlowStep.CAMERA_OPEN_ERROR;
            case RECORDER:
                return FlowStep.RECORDER_OPEN_ERROR;
            // Any other FileSource value still produces an exception, tagged UNKNOWN_SOURCE_ERROR,
            // so construction does not fail. A null sourceType throws in the switch itself.
            default:
                a.e(
                        InteractorError.UNSUPPORTED_SOURCE_ERROR.wrap(new RuntimeException("Unsupported sourceType: " + sourceType))
                );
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
