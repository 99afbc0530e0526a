/*
 * Uploads a local file as an attachment by POSTing its bytes to /api/attachments, with the
 * assignment id, file name and display name sent as headers. submit queues each upload on a
 * single-thread executor, so uploads run one after another. The worker blocks on submitInner's
 * Single and passes the outcome to a SingleSubject that the caller observes. submitInner rejects
 * empty files, maps request errors to ATTACHMENT_SUBMIT_ERROR and applies a timeout that grows
 * with file size. wrapException then turns timeouts and missing-file errors into their own error
 * codes.
 */
package com.yandex.dalveto.androidapp.resources.attachment;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.network.APIRequest;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;

import reporting.ErrorReporter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.text.Regex;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.subjects.SingleSubject;

public class AttachmentsAPIRequestsImpl implements AttachmentsAPIRequests {

    private static final int BYTES_IN_MEGABYTE = 1024 * 1024;

    /**
     * Matches one UTF-16 char outside the 7-bit ASCII range; fixName escapes each match.
     */
    private final Regex regex = new Regex("[^\\x00-\\x7F]");

    @NonNull
    public static String buildAttachmentPreviewUrl(String baseUrl, String attachmentId) {
        // For example, baseUrl "B" and id "42" give "B/api/attachments/42/preview".
        return baseUrl + PATH + "/" + attachmentId + "/preview";
    }

    public static final String PATH = "/api/attachments";
    /**
     * A single thread, so a second submit waits until the first upload finishes or fails.
     */
    private final ExecutorService submitQueue = Executors.newSingleThreadExecutor();

    AttachmentsAPIRequestsImpl() {
    }

    /**
     * The size is floored to whole megabytes and then reported on every call. A 25 MB file gives
     * 25/3 = 8, so the timeout is 8 + 10 = 18 minutes. Files under 3 MB get 10 minutes, and from
     * 150 MB up the cap makes it 60.
     */
    private long calcTimeoutMinutesBySize(long size) {
        long mb = size / BYTES_IN_MEGABYTE;
        ErrorReporter.report("attachment_submit_info", Collections.singletonMap("size_mb", Long.toString(mb)));
        return Math.min(50, mb / 3) + 10;
    }

    private String fixName(String name) {
        return regex.replace(name,
                matchResult -> String.format("\\u%04x", Character.codePointAt(matchResult.getValue(), 0))
        );
    }

    private Single<AttachmentUploadResult> submitInner(final String assignmentId,
                                                       final String filename,
                                                       final String name,
                                                       final String filePath
    ) {
        try {
            File stream = new File(filePath);
            // File.length returns 0 for a file that does not exist. A missing path therefore takes
            // the empty-file branch and reaches the catch below, not wrapException's
            // file-not-found case.
            final long size = stream.length();
            if (size <= 0) {
                throw new IOException("Empty stream");
            }

            // The timeout is applied after error mapping, so a TimeoutException reaches
            // wrapException unwrapped.
            return new APIRequest.Builder<AttachmentUploadResult>()
                    .withMethod(APIRequest.Method.POST)
                    .withPath(PATH)
                    .withHeader("assignmentId", assignmentId)
                    .withHeader("filename", fixName(filename))
                    .withHeader("name", name)
                    .withData(APIRequest.MediaTypes.APPLICATION_OCTET_STREAM, stream)
                    .build(AttachmentUploadResult::fromJson)
                    .runRx()
                    .onErrorResumeNext(ApiRequestError.ATTACHMENT_SUBMIT_ERROR.wrapSingle())
                    .timeout(calcTimeoutMinutesBySize(size), TimeUnit.MINUTES);
        } catch (Exception e) {
            // Any failure while preparing the request, including the empty-file IOException,
            // becomes a preparation error with the ATTACHMENT_INVALID category.
            return Single.error(new DalvetoAppException(BusinessLayerError.ATTACHMENT_SUBMIT_PREPARATION,
                    ErrorCategory.ATTACHMENT_INVALID, e, null, e.getMessage()));
        }
    }

    private AttachmentUploadResult uploadWithBlocking(
            final String assignmentId,
            final String filename,
            final String name,
            final String filePath) {
        // Runs on the submitQueue thread. blockingGet holds that thread until the upload succeeds,
        // fails or times out.
        return submitInner(assignmentId, filename, name, filePath)
                .onErrorResumeNext(this::wrapException)
                .blockingGet();
    }

    /**
     * Only TimeoutException and FileNotFoundException are remapped; any other error is passed on
     * unchanged.
     */
    private SingleSource<AttachmentUploadResult> wrapException(Throwable e) {
        if (e instanceof TimeoutException) {
            return Single.error(ApiRequestError.ATTACHMENT_SUBMIT_TIMEOUT.wrap(e));
        } else if (e instanceof FileNotFoundException) {
            return Single.error(ApiRequestError.ATTACHMENT_FILE_NOT_FOUND.wrap(e));
        }
        return Single.error(e);
    }

    @Override
    @NonNull
    public Single<AttachmentUploadResult> submit(
            @NonNull final String assignmentId,
            @NonNull final String filename,
            @NonNull final String name,
            final String filePath
    ) {
        // The upload is queued right away, not on subscription. The subject caches the single
        // result for subscribers that arrive later, and hide() keeps callers from pushing values
        // into it.
        SingleSubject<AttachmentUploadResult> holder = SingleSubject.create();

        submitQueue.execute(() -> {
            try {
                holder.onSuccess(uploadWithBlocking(assignmentId, filename, name, filePath));
            } catch (Exception e) {
                holder.onError(e);
            }
        });

        return holder.hide();
    }
}
