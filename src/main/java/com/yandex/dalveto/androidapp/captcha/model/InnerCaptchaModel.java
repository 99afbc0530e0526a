package com.yandex.dalveto.androidapp.captcha.model;

import io.reactivex.Completable;
import io.reactivex.Single;

import statistics.CaptchaStatistics;

/**
 * Operations behind the captcha screen. The actions return a Completable or a Single and run when
 * subscribed. initTimer's Single is raw, and its implementations emit TimerData.
 */
public interface InnerCaptchaModel {

    String getImageUrl();

    CaptchaStatistics getStatistics();

    Completable handleTimerFinish();

    Single initTimer();

    Completable reloadCaptcha();

    Single<Boolean> requestCanReload();

    Completable retryActionOrReCaptcha();

    Completable sendCaptcha(String captchaAnswer);
}
