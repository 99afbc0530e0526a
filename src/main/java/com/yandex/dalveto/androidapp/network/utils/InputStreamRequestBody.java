/*
 * Exposes an InputStream as a request body with a fixed content type. The constructor stores both
 * values and contentType returns the stored type unchanged. writeTo wraps the stream with l.a and
 * writes it into the sink, then hands it to a_2.a together with any failure from that write.
 */
package com.yandex.dalveto.androidapp.network.utils;

import c.d.a_2;
import kotlin.jvm.internal.Intrinsics;

import f.d_2;
import f.l;
import f.s;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.aa;
import okhttp3.v;

/**
 * Request body that streams its content from an input stream.
 * */
public final class InputStreamRequestBody extends aa {

    private final v contentType;
    private final InputStream inputStream;

    public InputStreamRequestBody(v contentType, InputStream inputStream) {
        this.contentType = contentType;
        this.inputStream = inputStream;
    }

    @Override
    public v contentType() {
        return contentType;
    }

    @Override
    public void writeTo(d_2 sink) throws IOException {
        Intrinsics.checkParameterIsNotNull(sink, "sink");
        Closeable source = (Closeable) l.a(inputStream);
        // Stays null when the write succeeds, and is set before the rethrow so that the finally
        // block receives the failure that ended the write.
        Throwable error = null;
        try {
            sink.a((s) source);
        } catch (Throwable e) {
            error = e;
            throw e;
        } finally {
            // closes the source, keeping the write error as the primary one
            a_2.a(source, error);
        }
    }

}
