/*
 * Uploads one attachment file to the server and hands back the parsed result as a Single. submitRx
 * queues the work on a single background thread. There, uploadWithBlocking builds the request
 * through submitInner, adds a ten-minute timeout, maps timeout and missing-file errors to app
 * error codes, and blocks until the request finishes. The outcome is pushed into a subject the
 * caller already holds. Because the executor has one thread, uploads run one at a time in call
 * order.
 */
package com.yandex.dalveto.androidapp.resources.attachment;

import android.content.Context;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.SingleSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@WorkerScope
public class AttachmentAPIRequests {

    /**
     * Every upload is a POST to this path; metadata travels in headers and the body is the raw
     * file bytes.
     */
    public static final String PATH = "/api/attachments";

    private final Context mContext;
    /**
     * One worker thread, so a long upload delays every upload queued behind it.
     */
    private final ExecutorService mSubmitQueue = Executors.newSingleThreadExecutor();

    AttachmentAPIRequests(Context context) {
        mContext = context;
    }

    /**
     * The file is read when the request is sent; a missing file fails the request.
     */
    private Single<AttachmentUploadResult> submitInner(String assignmentId, String filename, String field, String tmpFilePath) throws FileNotFoundException {
        Single<AttachmentUploadResult> r = new APIRequest.Builder<AttachmentUploadResult>()
                .withMethod(APIRequest.Method.POST)
                .withPath(PATH)
                .withHeader("assignmentId", assignmentId)
                .withHeader("filename", filename)
                .withHeader("name", field)
                .withData(APIRequest.MediaTypes.APPLICATION_OCTET_STREAM, new File(tmpFilePath))
                .build(AttachmentUploadResult::fromJson)
                .runRx()
                .onErrorResumeNext(ApiRequestError.ATTACHMENT_SUBMIT_ERROR.wrapSingle());

        return r;
    }

    private AttachmentUploadResult uploadWithBlocking(String assignmentId, String filename, String field, String tmpFilePath) throws FileNotFoundException {

        Single<AttachmentUploadResult> r = submitInner(assignmentId, filename, field, tmpFilePath)
                .timeout(10L, TimeUnit.MINUTES)
                .onErrorResumeNext(this::wrapException);

        // This blocks the queue thread; on error blockingGet throws, and the catch in submitRx
        // forwards the exception to the subject.
        return r.blockingGet();
    }

    private SingleSource<? extends AttachmentUploadResult> wrapException(Throwable e) {
        if (e instanceof TimeoutException) {
            return Single.error(ApiRequestError.ATTACHMENT_SUBMIT_TIMEOUT.wrap(e));
        } else if (e instanceof FileNotFoundException) {
            return Single.error(ApiRequestError.ATTACHMENT_FILE_NOT_FOUND.wrap(e));
        } else {
            // Anything else, including errors already converted inside submitInner, passes through
            // unchanged.
            return Single.error(e);
        }
    }

    public Single<AttachmentUploadResult> submitRx(final String assignmentId, final String filename, final String field, final String tmpFilePath) {
        // The upload is queued when submitRx is called, not at subscription; the subject keeps its
        // single outcome, so a late subscriber still receives it.
        SingleSubject<AttachmentUploadResult> subject = SingleSubject.create();
        mSubmitQueue.execute(() -> {
            try {
                AttachmentUploadResult result = uploadWithBlocking(assignmentId, filename, field, tmpFilePath);
                subject.onSuccess(result);
            } catch (Exception e) {
                subject.onError(e);
            }
        });
        // hide() keeps callers from casting back to the subject and signalling it themselves.
        return subject.hide();
    }

}
