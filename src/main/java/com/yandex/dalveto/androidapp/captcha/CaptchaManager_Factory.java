package com.yandex.dalveto.androidapp.captcha;

import sf.e_2;

import zg.a_2;

/**
 * Reads the API requests dependency from its provider on every get(), so each call builds a new
 * CaptchaManager.
 */
public final class CaptchaManager_Factory
        implements e_2<CaptchaManager> {
    private final a_2<CaptchaAPIRequests> captchaAPIRequestsProvider;

    public CaptchaManager_Factory(a_2<CaptchaAPIRequests> captchaAPIRequestsProvider) {
        this.captchaAPIRequestsProvider = captchaAPIRequestsProvider;
    }

    @Override
    public CaptchaManager get() {
        return newInstance(captchaAPIRequestsProvider.get());
    }

    public static CaptchaManager_Factory create(
            a_2<CaptchaAPIRequests> captchaAPIRequestsProvider) {
        return new CaptchaManager_Factory(captchaAPIRequestsProvider);
    }

    /**
     * Proxies {@link CaptchaManager}.
     */
    public static CaptchaManager newInstance(CaptchaAPIRequests captchaApiRequests) {
        return new CaptchaManager(captchaApiRequests);
    }
}
