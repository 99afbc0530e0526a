/*
 * Contract for asking the user for files and reading back the result. request starts the flow and
 * reports failures through a callback with an ErrorCode. The host then passes request codes back:
 * isSupportedRequest, then getResponse or cancelRequest.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file;

import android.content.Intent;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileResponse;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.Set;

import io.reactivex.Single;

public interface FileRequester {

    @SuppressWarnings("unused")
    String APP_SPECIFIC_DIR = "Dalveto";

    Single request(FileType fileType, Set<FileSource> sourcesToOffer, boolean allowMultiple,
                   Consumer<FileRequestException> failedConsumer);

    FileResponse getResponse(int requestCode, Intent data);

    void cancelRequest(int requestCode);

    boolean isSupportedRequest(int requestCode);

    /**
     * Each of the four source error codes matches one FileSource; CANCELED and NO_PERMISSIONS can
     * come from any of them.
     */
    enum ErrorCode {
        CANCELED,
        NO_PERMISSIONS,
        FILE_MANAGER_ERROR,
        GALLERY_ERROR,
        CAMERA_ERROR,
        RECORDER_ERROR
    }

    class FileRequestException extends Exception {

        private final ErrorCode code;

        public FileRequestException(ErrorCode code) {
            this(code, null);
        }

        public FileRequestException(ErrorCode code, Throwable cause) {
            // The message is just the code's name, for example CANCELED gives the message
            // "CANCELED".
            super(code.name(), cause);
            this.code = code;
        }

        public ErrorCode getCode() {
            return code;
        }
    }
}
