/*
 * Picks the captcha model once, at construction, and forwards every call to it unchanged. When
 * captcha, statistics and the success supplier are all present it uses a live
 * InitializedCaptchaModel; otherwise it uses a DismissedCaptchaModel whose actions end at once.
 * Callers therefore see one of two behaviours and never handle missing inputs themselves.
 */
package com.yandex.dalveto.androidapp.captcha.model;

import com.yandex.dalveto.androidapp.captcha.Captcha;
import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;
import com.yandex.dalveto.androidapp.captcha.TimerData;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import io.reactivex.Completable;
import io.reactivex.Single;

import statistics.CaptchaStatistics;

public class SafeCaptchaModel implements InnerCaptchaModel {

    /**
     * Fixed for the object's lifetime, so every call reaches the same model.
     */
    private final InnerCaptchaModel delegate;

    public SafeCaptchaModel(WorkerComponent workerComponent,
                            Captcha captcha,
                            CaptchaStatistics statistics,
                            OnSuccessCompletableSupplier onSuccessCompletableSupplier) {
        // A single missing input is enough to select the dismissed model. workerComponent is not
        // checked, because only the live model uses it for injection.
        if (captcha == null || statistics == null || onSuccessCompletableSupplier == null) {
            this.delegate = new DismissedCaptchaModel();
        } else {
            this.delegate = new InitializedCaptchaModel(captcha, statistics, onSuccessCompletableSupplier,
                    workerComponent);
        }
    }

    @Override
    public String getImageUrl() {
        return delegate.getImageUrl();
    }

    @Override
    public CaptchaStatistics getStatistics() {
        return delegate.getStatistics();
    }

    @Override
    public Completable handleTimerFinish() {
        return delegate.handleTimerFinish();
    }

    @Override
    public Single<TimerData> initTimer() {
        return delegate.initTimer();
    }

    @Override
    public Completable reloadCaptcha() {
        return delegate.reloadCaptcha();
    }

    @Override
    public Single<Boolean> requestCanReload() {
        return delegate.requestCanReload();
    }

    @Override
    public Completable retryActionOrReCaptcha() {
        return delegate.retryActionOrReCaptcha();
    }

    @Override
    public Completable sendCaptcha(String captchaAnswer) {
        return delegate.sendCaptcha(captchaAnswer);
    }
}
