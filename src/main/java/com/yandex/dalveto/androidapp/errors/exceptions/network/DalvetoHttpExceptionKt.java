/*
 * Formats the message for failed HTTP requests as three labelled lines; reqMeta must be non-null,
 * while a null response is written as "null" by string concatenation.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.network;

import kotlin.jvm.internal.Intrinsics;

public final class DalvetoHttpExceptionKt {
    public static final String buildMessage(String reqMeta, int httpCode, String response) {
        Intrinsics.checkNotNullParameter(reqMeta, "reqMeta");
        return "HttpRequestFailed:\nreq: " + reqMeta + ", \nhttp-code: " + httpCode + ", \nres: " + response;
    }
}
