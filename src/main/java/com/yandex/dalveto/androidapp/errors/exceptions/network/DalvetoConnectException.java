/*
 * Runtime exception for failed connections. It carries a ConnectionErrors code, builds its message
 * from that code and the request description, and hands the four trace-code methods to the shared
 * defaults of TraceCodeException.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.network;

import com.yandex.dalveto.androidapp.errors.exceptions.trace.TraceCodeException;

public final class DalvetoConnectException extends RuntimeException implements TraceCodeException {
    private final Throwable cause;
    private final ConnectionErrors exceptionCode;

    public DalvetoConnectException(ConnectionErrors exceptionCode, String reqMeta, Throwable cause) {
        // The message is the code's string form, then ": req: " and reqMeta; a code printing as
        // NO_CONNECTION with reqMeta "GET /status" gives "NO_CONNECTION: req: GET /status".
        super(exceptionCode + ": req: " + reqMeta, cause);
        this.exceptionCode = exceptionCode;
        this.cause = cause;
    }

    @Override // TraceCodeException
    public ConnectionErrors getExceptionCode() {
        return this.exceptionCode;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String extCode() {
        return TraceCodeException.DefaultImpls.extCode(this);
    }

    @Override
    public String extTraceCode() {
        return TraceCodeException.DefaultImpls.extTraceCode(this);
    }

    @Override
    public String shortCode() {
        return TraceCodeException.DefaultImpls.shortCode(this);
    }

    @Override
    public String traceCode() {
        return TraceCodeException.DefaultImpls.traceCode(this);
    }
}
