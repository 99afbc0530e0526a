/*
 * Drives one attachment-picking flow. newRequest asks the FileRequester to open a picker limited
 * to the sources allowed for the requested file type, further filtered by the options' source
 * list. The outcome arrives later through onActivityResult or onRecorderResult, or through the
 * error consumer. Each of these settles the resolver subject that getSubject exposes. Requester
 * errors are mapped to FileServiceFlowException subtypes, and a cancel turns into empty completion
 * instead of an error. The options can be saved to and restored from a Bundle as a JSON string.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.workspace.services.file.errors.EmptyRecorderResultException;
import com.yandex.dalveto.androidapp.workspace.services.file.errors.FileServiceFlowException;
import com.yandex.dalveto.androidapp.workspace.services.file.errors.FileSourceOpenException;
import com.yandex.dalveto.androidapp.workspace.services.file.errors.NoOneFileSelectedException;
import com.yandex.dalveto.androidapp.workspace.services.file.errors.NoPermissionsException;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileType;

import reporting.ErrorReporter;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subjects.MaybeSubject;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class AttachmentRequest {
    private static final String OPTIONS_KEY = "attachment-request-options";
    /**
     * Fixed table from file type to the sources that may offer it, built once in the static block
     * below.
     */
    private static final Map<FileType, Set<FileSource>> SOURCES;
    private final AttachmentRequestOptions options;
    private final FileRequester fileRequester;
    /**
     * MaybeSubject settles at most once: success, empty completion or error.
     */
    private final MaybeSubject<FileResponse> resolver;

    static {
        SOURCES = AttachmentRequest.buildSources();
    }

    public AttachmentRequest(AttachmentRequestOptions options, FileRequester fileRequester) {
        // Each instance gets its own subject, so a request rebuilt by restore starts unsettled and
        // does not carry over earlier subscribers.
        this.resolver = MaybeSubject.create();
        this.options = options;
        this.fileRequester = fileRequester;
    }

    /**
     * ANY allows every source, AUDIO allows the recorder and file manager, and the three media
     * types share one set of camera, gallery and file manager. Sharing is harmless because the
     * sets are only read with contains.
     */
    private static Map<FileType, Set<FileSource>> buildSources() {
        Map enumMap = new EnumMap(FileType.class);
        enumMap.put(FileType.ANY, EnumSet.allOf(FileSource.class));
        enumMap.put(FileType.AUDIO, EnumSet.of(FileSource.RECORDER, FileSource.FILE_MANAGER));
        Set mediaSources = EnumSet.of(FileSource.CAMERA, FileSource.GALLERY, FileSource.FILE_MANAGER);
        enumMap.put(FileType.IMAGE, mediaSources);
        enumMap.put(FileType.VIDEO, mediaSources);
        enumMap.put(FileType.IMAGE_OR_VIDEO, mediaSources);
        return enumMap;
    }

    private Throwable mapFileRequestError(Throwable throwable) {
        // Only FileRequestException is translated; any other throwable is returned unchanged.
        return throwable instanceof FileRequester.FileRequestException ? this.mapFileRequestError((FileRequester.FileRequestException) throwable) : throwable;
    }

    /**
     * CANCELED becomes NoOneFileSelectedException, which callers treat as "nothing chosen" rather
     * than a failure. Each per-source error becomes FileSourceOpenException naming that source.
     * Codes not listed are reported and then also treated as cancel.
     */
    private FileServiceFlowException mapFileRequestError(FileRequester.FileRequestException fileRequestException) {
        switch (fileRequestException.getCode()){
            case CANCELED:{
                return new NoOneFileSelectedException();
            }
            case NO_PERMISSIONS:{
                return new NoPermissionsException(fileRequestException);
            }
            case FILE_MANAGER_ERROR:{
                return new FileSourceOpenException(FileSource.FILE_MANAGER);
            }
            case GALLERY_ERROR:{
                return new FileSourceOpenException(FileSource.GALLERY);
            }
            case CAMERA_ERROR:{
                return new FileSourceOpenException(FileSource.CAMERA);
            }
            case RECORDER_ERROR:{
                return new FileSourceOpenException(FileSource.RECORDER);
            }
            default:{
                // Example: a code with no case here is sent to ErrorReporter, and the user just
                // sees an empty result.
                ErrorReporter.report(InteractorError.UNSUPPORTED_FILE_REQUEST_ERROR.wrap(fileRequestException));
                return new NoOneFileSelectedException();
            }
        }
    }

    /**
     * The allowed sources are the intersection of this type's SOURCES entry and the options'
     * "sources" list. Example: type IMAGE with sources ["GALLERY","RECORDER"] yields {GALLERY},
     * because RECORDER is not in the IMAGE set.
     */
    private Single<FileSource> requestFile(Consumer<FileRequester.FileRequestException> consumer) {
        FileType fileType = this.options.getFileType();
        Set<FileSource> set = SOURCES.get(fileType);
        set = this.options.getSupportedFileSourcesList(set);
        FileRequester fileRequester = this.fileRequester;
        final boolean multipleSelect = this.options.getMultipleSelect();
        return fileRequester.request(fileType, set, multipleSelect, consumer);
    }

    /**
     * Returns null when there is no bundle or no saved options, so callers must handle a missing
     * request.
     */
    public static AttachmentRequest restore(Bundle bundle, FileRequester fileRequester) {
        if (bundle != null && bundle.getString(OPTIONS_KEY) != null) {
            return new AttachmentRequest(new AttachmentRequestOptions(bundle.getString(OPTIONS_KEY)), fileRequester);
        }
        return null;
    }

    public AttachmentRequestOptions getOptions() {
        return this.options;
    }

    /**
     * Subscribers get the outcome settled by onActivityResult, onRecorderResult or the error
     * consumer in newRequest.
     */
    public Maybe<FileResponse> getSubject() {
        return this.resolver.A();
    }

    /**
     * The returned Maybe carries the source the requester opened, not the file. The file itself
     * arrives through getSubject.
     */
    public Maybe<FileSource> newRequest() {
        // Handles errors the requester reports after the request call has returned: a cancel
        // completes the resolver empty, and any other error fails it.
        Consumer<FileRequester.FileRequestException> consumer = fileRequestException -> {
            FileServiceFlowException fileServiceFlowException = this.mapFileRequestError(fileRequestException);
            if (fileServiceFlowException instanceof NoOneFileSelectedException) {
                this.resolver.onComplete();
                return;
            }
            this.resolver.onError(this.mapFileRequestError((Throwable) fileServiceFlowException));
        };
        // Errors handed to this lambda are mapped the same way. A cancel-type result returns
        // Maybe.q() instead of an error, and anything else becomes Maybe.error with the mapped
        // exception.
        return this.requestFile(consumer).toMaybe().I(throwable -> {
            Throwable mappedError = this.mapFileRequestError((Throwable) throwable);
            if (mappedError instanceof NoOneFileSelectedException) {
                return Maybe.q();
            }
            return Maybe.error(mappedError);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for request codes this requester does not own are ignored and leave the subject
        // unsettled.
        if (!this.fileRequester.isSupportedRequest(requestCode)) {
            return;
        }
        // -1 is Activity.RESULT_OK. Any other result code completes the subject empty.
        if (resultCode == -1) {
            FileResponse response = this.fileRequester.getResponse(requestCode, intent);
            // An OK result with a null or empty response also completes empty instead of emitting
            // an empty response.
            if (response != null && response.isNotEmpty()) {
                this.resolver.onSuccess(response);
                return;
            }
            this.resolver.onComplete();
            return;
        }
        this.resolver.onComplete();
    }

    /**
     * Unlike a picker with no result, a null recorder URI is treated as an error.
     */
    public void onRecorderResult(Uri uri) {
        if (uri != null) {
            this.resolver.onSuccess(new FileResponse(FileSource.RECORDER, uri));
            return;
        }
        this.resolver.onError(new EmptyRecorderResultException());
    }

    /**
     * Only the options are saved. The subject's state is not, so after restore the flow must be
     * requested again.
     */
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putString(OPTIONS_KEY, this.getOptions().toString());
    }
}
