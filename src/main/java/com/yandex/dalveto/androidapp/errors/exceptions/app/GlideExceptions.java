/*
 * Turns image-loading failures into the app's own network exceptions. Only an ExecutionException
 * whose cause is a GlideException is examined, and the first root cause of that GlideException
 * decides the result: a connection error, an HTTP error with the status code, or the original
 * throwable returned unchanged.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.app;

import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.yandex.dalveto.androidapp.errors.exceptions.network.ConnectionErrors;
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectException;
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException;

import java.net.UnknownHostException;
import java.util.concurrent.ExecutionException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GlideExceptions {

    public static final GlideExceptions INSTANCE = new GlideExceptions();

    private GlideExceptions() {
    }

    public final Throwable determineGlideException(Throwable error, String reqMeta) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(reqMeta, "reqMeta");
        if (error instanceof ExecutionException) {
            Throwable cause = error.getCause();
            if (cause instanceof GlideException) {
                // getOrNull yields null when the root-cause list is empty, and both instanceof
                // checks below are false for null, so an empty list falls through to returning the
                // original error; root causes after the first are never examined.
                Object orNull = CollectionsKt.getOrNull(((GlideException) cause).getRootCauses(), 0);
                if (((Throwable) orNull) instanceof UnknownHostException) {
                    return new DalvetoConnectException(ConnectionErrors.NO_CONNECTION, reqMeta, error);
                }
                if (orNull instanceof HttpException) {
                    // Example: a first root cause with status 404 becomes
                    // DalvetoHttpException.of(404, reqMeta, null, error); the outer
                    // ExecutionException is kept as the cause, as in the connection branch.
                    return DalvetoHttpException.of(((HttpException) orNull).getStatusCode(), reqMeta, null, error);
                }
            }
        }
        return error;
    }
}
