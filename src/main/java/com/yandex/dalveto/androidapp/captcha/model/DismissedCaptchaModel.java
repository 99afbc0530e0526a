/*
 * Stands in for the captcha screen model when there is no captcha to show. Every action completes
 * at once, the image URL is empty, the timer starts out finished and reloading is refused, so
 * callers can run the usual flow and it simply ends.
 */
package com.yandex.dalveto.androidapp.captcha.model;

import com.yandex.dalveto.androidapp.captcha.TimerData;

import io.reactivex.Completable;
import io.reactivex.Single;

import statistics.CaptchaOutcome;
import statistics.CaptchaStatistics;

public class DismissedCaptchaModel implements InnerCaptchaModel {
    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public CaptchaStatistics getStatistics() {
        // Zero refreshes and attempts with the CANCELLED outcome, so a dismissed captcha is
        // recorded as cancelled.
        return new CaptchaStatistics(0, 0, "", CaptchaOutcome.CANCELLED);
    }

    @Override
    public Completable handleTimerFinish() {
        return Completable.complete();
    }

    @Override
    public Single<TimerData> initTimer() {
        return Single.just(new TimerData(0, TimerData.State.FINISHED));
    }

    @Override
    public Completable reloadCaptcha() {
        return Completable.complete();
    }

    @Override
    public Single<Boolean> requestCanReload() {
        return Single.just(false);
    }

    @Override
    public Completable retryActionOrReCaptcha() {
        return Completable.complete();
    }

    @Override
    public Completable sendCaptcha(String captchaAnswer) {
        return Completable.complete();
    }
}
