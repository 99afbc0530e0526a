package com.yandex.dalveto.androidapp.captcha.model;

import com.yandex.dalveto.androidapp.captcha.TimerData;

import io.reactivex.Completable;
import io.reactivex.Single;

import statistics.CaptchaStatistics;

/**
 * Operations behind the captcha screen. The actions return a Completable or a Single and run when
 * subscribed.
 */
public interface InnerCaptchaModel {

    String getImageUrl();

    CaptchaStatistics getStatistics();

    Completable handleTimerFinish();

    Single<TimerData> initTimer();

    Completable reloadCaptcha();

    Single<Boolean> requestCanReload();

    Completable retryActionOrReCaptcha();

    Completable sendCaptcha(String captchaAnswer);
}
