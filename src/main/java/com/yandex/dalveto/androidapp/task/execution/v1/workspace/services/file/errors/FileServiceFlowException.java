/*
 * Base class for errors that end a file-service flow at a known FlowStep, filed under the
 * FILE_SERVICE_FLOW_ERROR category; each subclass fixes its own step, and the step's name is also
 * passed to the parent. fileServiceErrorConsumer builds a single RxJava error handler that sends
 * flow errors and all other throwables to separate consumers, then runs a closing callback.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors;

import io.reactivex.functions.Consumer;

import com.yandex.crowd.core.errors.ErrorCategory;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

import io.reactivex.exceptions.CompositeException;

public abstract class FileServiceFlowException extends DalvetoAppException {

    private final FlowStep code;

    FileServiceFlowException(FlowStep code, Throwable cause) {
        super(code, ErrorCategory.FILE_SERVICE_FLOW_ERROR, cause, null, code.name());
        this.code = code;
    }

    public static Consumer<Throwable> fileServiceErrorConsumer(Consumer<FileServiceFlowException> flowFileServiceExceptionConsumer,
                                                                Consumer<Throwable> ordinaryErrorConsumer,
                                                                Consumer<Throwable> onFinalCallback) {

        // The final callback runs once per error with the original throwable, even when a
        // CompositeException held several leaves. If a routing consumer throws, the exception
        // propagates and the final callback is skipped.
        return throwable -> {
            handleError(flowFileServiceExceptionConsumer, ordinaryErrorConsumer, throwable);
            onFinalCallback.accept(throwable);
        };
    }

    /**
     * Recurses into CompositeException, so nested combinations are flattened. Each leaf reaches
     * exactly one consumer, in list order.
     */
    private static void handleError(Consumer<FileServiceFlowException> fileServiceExceptionConsumer, Consumer<Throwable> errorConsumer, Throwable e) throws Exception {
        if (e instanceof FileServiceFlowException) {
            fileServiceExceptionConsumer.accept((FileServiceFlowException) e);
        } else if (e instanceof CompositeException) {
            for (Throwable throwable : ((CompositeException) e).getExceptions()) {
                handleError(fileServiceExceptionConsumer, errorConsumer, throwable);
            }
        } else {
            errorConsumer.accept(e);
        }
    }

    /**
     * Returns the step given at construction, typed as FlowStep so handlers can switch on it.
     */
    public FlowStep getFileServiceFlowCode() {
        return code;
    }
}
