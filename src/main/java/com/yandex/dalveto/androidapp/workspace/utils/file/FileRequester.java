/*
 * Defines how the app asks the user for one or more files. request settles which source to use and
 * starts the pick. The files come back later as an activity result, which is checked with
 * isSupportedRequest and turned into a FileResponse by getResponse. Failures reach the error
 * consumer as a FileRequestException tagged with an ErrorCode.
 */
package com.yandex.dalveto.androidapp.workspace.utils.file;

import android.content.Intent;

import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.workspace.services.file.FileResponse;

import io.reactivex.Single;

import java.util.Set;

public interface FileRequester {

    String APP_SPECIFIC_DIR = "Dalveto";

    Single<FileSource> request(FileType requestedFileType, Set<FileSource> allowedFileSources,
                           boolean allowMultipleFiles, Consumer<FileRequestException> errorConsumer);

    boolean isSupportedRequest(int requestCode);

    FileResponse getResponse(int requestCode, Intent data);

    enum ErrorCode {
        CANCELED,
        NO_PERMISSIONS,
        FILE_MANAGER_ERROR,
        GALLERY_ERROR,
        CAMERA_ERROR, RECORDER_ERROR
    }

    /**
     * The message is just the code's name, so handlers branch on getCode rather than on the
     * message.
     */
    class FileRequestException extends Exception {
        private final ErrorCode code;

        public FileRequestException(ErrorCode code) {
            this(code, null);
        }

        public FileRequestException(ErrorCode code, Throwable throwable) {
            super(code.name(), throwable);
            this.code = code;
        }

        public ErrorCode getCode() {
            return code;
        }
    }
}
