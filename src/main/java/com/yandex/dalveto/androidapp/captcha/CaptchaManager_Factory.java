/*
 * Dagger factory for CaptchaManager. Each get() call asks the provider for CaptchaAPIRequests and
 * builds a new manager through newInstance. The static create wraps a provider, while newInstance
 * constructs directly from an existing request object.
 */
package com.yandex.dalveto.androidapp.captcha;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaManager_Factory
        implements Factory<CaptchaManager> {
    private final Provider<CaptchaAPIRequests> captchaAPIRequestsProvider;

    public CaptchaManager_Factory(Provider<CaptchaAPIRequests> captchaAPIRequestsProvider) {
        this.captchaAPIRequestsProvider = captchaAPIRequestsProvider;
    }

    @Override
    public CaptchaManager get() {
        return newInstance(captchaAPIRequestsProvider.get());
    }

    public static CaptchaManager_Factory create(
            Provider<CaptchaAPIRequests> captchaAPIRequestsProvider) {
        return new CaptchaManager_Factory(captchaAPIRequestsProvider);
    }

    /**
     * Proxies {@link CaptchaManager}.
     */
    public static CaptchaManager newInstance(CaptchaAPIRequests captchaApiRequests) {
        return new CaptchaManager(captchaApiRequests);
    }
}
