/*
 * Runs one file request in two stages. newRequest has the FileRequester offer the sources allowed
 * for the options' file type and reports which source was picked. The final files arrive
 * separately on the resolver, which getSubject exposes. The resolver is fed by the failure
 * consumer, onActivityResult or onRecorderResult, and as a MaybeSubject only the first terminal
 * event counts. onSaveInstanceState writes the options as JSON under OPTIONS_KEY, and restore
 * reads them back with a new FileRequester.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors.EmptyRecorderResultException;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors.FileServiceFlowException;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors.FileSourceOpenException;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors.NoOneFileSelectedException;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors.NoPermissionsException;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileType;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subjects.MaybeSubject;

import reporting.ErrorReporter;

/**
 * One file request of the sandbox: offers the sources its file type allows, and resolves with the
 * picked files, completes empty when nothing was picked, or fails with the file service's error.
 * Only its options survive recreation; restore rebuilds it from them.
 */
public class AttachmentRequest {
    private static final String OPTIONS_KEY = "attachment-request-options";
    /**
     * Built once per class load and shared by all instances.
     */
    private static final Map<FileType, Set<FileSource>> SOURCES = buildSources();

    private final AttachmentRequestOptions options;
    private final FileRequester fileRequester;
    /**
     * Success means files were picked, completion means nothing was picked, and error means a flow
     * failure.
     */
    private final MaybeSubject<FileResponse> resolver = MaybeSubject.create();

    public AttachmentRequest(AttachmentRequestOptions options, FileRequester fileRequester) {
        this.options = options;
        this.fileRequester = fileRequester;
    }

    /**
     * IMAGE, VIDEO and IMAGE_OR_VIDEO share one set instance: camera, gallery and file manager.
     * AUDIO allows the recorder and file manager, and ANY allows every source.
     */
    private static Map<FileType, Set<FileSource>> buildSources() {
        final Map<FileType, Set<FileSource>> sources = new EnumMap<>(FileType.class);
        final Set<FileSource> mediaSources = EnumSet.of(FileSource.CAMERA, FileSource.GALLERY, FileSource.FILE_MANAGER);
        sources.put(FileType.ANY, EnumSet.allOf(FileSource.class));
        sources.put(FileType.AUDIO, EnumSet.of(FileSource.RECORDER, FileSource.FILE_MANAGER));
        sources.put(FileType.IMAGE, mediaSources);
        sources.put(FileType.VIDEO, mediaSources);
        sources.put(FileType.IMAGE_OR_VIDEO, mediaSources);
        return sources;
    }

    /**
     * Returns null when the bundle is null or holds no saved options.
     */
    public static AttachmentRequest restore(Bundle bundle, FileRequester fileRequester) {
        if (bundle != null && bundle.getString(OPTIONS_KEY) != null) {
            return new AttachmentRequest(AttachmentRequestOptions.fromJsonString(bundle.getString(OPTIONS_KEY)), fileRequester);
        }
        return null;
    }

    public AttachmentRequestOptions getOptions() {
        return options;
    }

    /**
     * hide keeps callers from casting back to the subject and emitting into it.
     */
    public Maybe<FileResponse> getSubject() {
        return resolver.hide();
    }

    /**
     * Opens the source selection; emits the chosen source, or completes empty when the worker
     * cancels. Errors after the choice reach the subject.
     */
    public Maybe<FileSource> newRequest() {
        // Failures reported after a source was chosen go to the resolver: a cancel completes it
        // empty, and other codes fail it.
        final Consumer<FileRequester.FileRequestException> failedConsumer = exception -> {
            final FileServiceFlowException error = mapFileRequestError(exception);
            if (error instanceof NoOneFileSelectedException) {
                resolver.onComplete();
            } else {
                resolver.onError(error);
            }
        };
        final FileType fileType = options.getFileType();
        @SuppressWarnings("unchecked")
        final Single<FileSource> request = fileRequester.request(
                fileType,
                options.getSupportedFileSourcesList(SOURCES.get(fileType)),
                options.getMultipleSelect(),
                failedConsumer
        );
        // Failures of the choice itself stay on the returned Maybe: a cancel becomes empty, and
        // errors that are not FileRequestException pass through unmapped.
        return request.toMaybe().onErrorResumeNext((Throwable throwable) -> {
            final Throwable error = throwable instanceof FileRequester.FileRequestException
                    ? mapFileRequestError((FileRequester.FileRequestException) throwable)
                    : throwable;
            return error instanceof NoOneFileSelectedException ? Maybe.<FileSource>empty() : Maybe.<FileSource>error(error);
        });
    }

    /**
     * Turns each request code into a flow exception; a source error names the source that failed
     * to open.
     */
    private FileServiceFlowException mapFileRequestError(FileRequester.FileRequestException exception) {
        switch (exception.getCode()) {
            case CANCELED:
                return new NoOneFileSelectedException();
            case NO_PERMISSIONS:
                return new NoPermissionsException(exception);
            case FILE_MANAGER_ERROR:
                return new FileSourceOpenException(FileSource.FILE_MANAGER, exception);
            case GALLERY_ERROR:
                return new FileSourceOpenException(FileSource.GALLERY, exception);
            case CAMERA_ERROR:
                return new FileSourceOpenException(FileSource.CAMERA, exception);
            case RECORDER_ERROR:
                return new FileSourceOpenException(FileSource.RECORDER, exception);
            // An unrecognised code is reported and then treated like a cancel.
            default:
                ErrorReporter.report(InteractorError.UNSUPPORTED_ERROR.wrap(exception));
                return new NoOneFileSelectedException();
        }
    }

    /**
     * Results with request codes the FileRequester does not handle are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!fileRequester.isSupportedRequest(requestCode)) {
            return;
        }
        // A non-OK result, or an OK result whose response is null or empty, completes the resolver
        // empty.
        final FileResponse response = resultCode == Activity.RESULT_OK ? fileRequester.getResponse(requestCode, data) : null;
        if (response != null && response.isNotEmpty()) {
            resolver.onSuccess(response);
        } else {
            resolver.onComplete();
        }
    }

    /**
     * Unlike onActivityResult, a missing result here is an error, not an empty completion.
     */
    public void onRecorderResult(Uri uri) {
        if (uri != null) {
            resolver.onSuccess(new FileResponse(FileSource.RECORDER, uri));
        } else {
            resolver.onError(new EmptyRecorderResultException());
        }
    }

    /**
     * Only the options are saved; subscribers to the resolver and any pending result are not kept.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(OPTIONS_KEY, options.toJson().toString());
    }
}
