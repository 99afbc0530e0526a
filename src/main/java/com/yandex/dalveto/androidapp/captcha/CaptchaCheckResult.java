/*
 * Holds the immutable outcome of a captcha check, built from the server reply by parseCheckResult
 * in CaptchaAPIRequests.
 */
package com.yandex.dalveto.androidapp.captcha;

public class CaptchaCheckResult {
    private final boolean success;
    /**
     * Empty string, not null, when the reply has no requestId, because the parser reads it with
     * optString.
     */
    private final String requestId;

    public CaptchaCheckResult(boolean success, String requestId) {
        this.success = success;
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Always the exact opposite of isSuccess().
     */
    public boolean isFailed() {
        return !success;
    }

    public boolean isSuccess() {
        return success;
    }
}
