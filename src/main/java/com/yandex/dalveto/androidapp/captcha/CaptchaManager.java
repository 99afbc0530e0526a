/*
 * A worker-scoped pass-through that hands captcha reloads and answer submissions to the API
 * request object and returns its Single results unchanged.
 */
package com.yandex.dalveto.androidapp.captcha;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;

import io.reactivex.Single;

@WorkerScope
public class CaptchaManager {
    private final CaptchaAPIRequests mCaptchaApiRequests;

    public CaptchaManager(CaptchaAPIRequests captchaApiRequests) {
        this.mCaptchaApiRequests = captchaApiRequests;
    }

    public Single<Captcha> reloadRx(String key) {
        return mCaptchaApiRequests.reloadRx(key);
    }

    public Single<CaptchaCheckResult> send(String key, String userSolution) {
        return mCaptchaApiRequests.sendRx(key, userSolution);
    }
}
