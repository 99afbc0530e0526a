/*
 * Base of the errors raised along the file service flow. Each one carries the FlowStep it failed
 * at and belongs to the file service flow error category, and the step's name is also passed to
 * the parent. fileServiceErrorConsumer builds an RxJava error callback. It routes these errors to
 * one consumer and any other throwable to another, then hands the original throwable to a third.
 */
package com.yandex.dalveto.androidapp.workspace.services.file.errors;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Consumer;

public abstract class FileServiceFlowException extends DalvetoAppException {

    private final FlowStep code;

    FileServiceFlowException(FlowStep code, Throwable cause) {
        super(code, ErrorCategory.FILE_SERVICE_FLOW_ERROR, cause, null, code.name());
        this.code = code;
    }

    public static Consumer<Throwable> fileServiceErrorConsumer(
            Consumer<FileServiceFlowException> fileServiceFlowErrorConsumer,
            Consumer<Throwable> otherErrorsConsumer,
            Consumer<Throwable> onErrorHandledConsumer) {
        return throwable -> {
            handleError(fileServiceFlowErrorConsumer, otherErrorsConsumer, throwable);
            // This consumer gets the original throwable as it came, composite or not.
            onErrorHandledConsumer.accept(throwable);
        };
    }

    private static void handleError(Consumer<FileServiceFlowException> fileServiceFlowErrorConsumer,
                                    Consumer<Throwable> otherErrorsConsumer,
                                    Throwable throwable) throws Exception {
        if (throwable instanceof FileServiceFlowException) {
            fileServiceFlowErrorConsumer.accept((FileServiceFlowException) throwable);
        } else if (throwable instanceof CompositeException) {
            // Each part of a composite is routed on its own, recursively, so one composite may
            // reach both consumers, each of them several times.
            for (Throwable error : ((CompositeException) throwable).getExceptions()) {
                handleError(fileServiceFlowErrorConsumer, otherErrorsConsumer, error);
            }
        } else {
            otherErrorsConsumer.accept(throwable);
        }
    }

    public FlowStep getFileServiceFlowCode() {
        return code;
    }
}
