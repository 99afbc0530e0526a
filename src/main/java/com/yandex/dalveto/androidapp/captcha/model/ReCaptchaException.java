package com.yandex.dalveto.androidapp.captcha.model;

/**
 * Represent in-app reCAPTCHA error.
 */
public class ReCaptchaException extends Exception {

    /**
     * No message is passed to the superclass, so getMessage returns null.
     */
    private final boolean lastCaptchaFailed;

    /**
     * @param lastCaptchaFailed boolean which is true in case previous captcha was failed.
     */
    public ReCaptchaException(boolean lastCaptchaFailed) {
        this.lastCaptchaFailed = lastCaptchaFailed;
    }

    public boolean isLastCaptchaFailed() {
        return lastCaptchaFailed;
    }
}
