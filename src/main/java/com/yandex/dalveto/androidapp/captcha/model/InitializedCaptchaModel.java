/*
 * Drives one live captcha session: it holds the current captcha and its statistics, and returns
 * each screen action as a lazy Rx stream. Sending an answer, or a timer with no time left, records
 * an outcome and then runs the supplied success action. If that action fails with
 * CAPTCHA_REQUIRED, the captcha and statistics are replaced from the error and a RECAPTCHA error
 * is emitted. The maximum attempt count is fetched once, at construction, for reload checks.
 */
package com.yandex.dalveto.androidapp.captcha.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.captcha.Captcha;
import com.yandex.dalveto.androidapp.captcha.CaptchaCheckResult;
import com.yandex.dalveto.androidapp.captcha.CaptchaFactory;
import com.yandex.dalveto.androidapp.captcha.CaptchaManager;
import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;
import com.yandex.dalveto.androidapp.captcha.TimerData;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import statistics.CaptchaOutcome;
import statistics.CaptchaStatistics;

import analytics.AnalyticsScope;
import analytics.Analytics;

import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.subjects.SingleSubject;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class InitializedCaptchaModel implements InnerCaptchaModel {

    CaptchaManager captchaManager;

    Context appContext;

    EnvInteractor envInteractor;

    /**
     * Holds the single maximum-attempts value from the environment fetch; later subscribers get
     * the same value, or wait until it arrives.
     */
    private final SingleSubject<Integer> maxAttemptsNumberSubject = SingleSubject.create();

    private final OnSuccessCompletableSupplier onSuccessCompletableSupplier;

    /**
     * Replaced by the reload and recaptcha handlers, which may run on other threads; volatile so
     * that readers see the latest value.
     */
    private volatile Captcha captcha;

    private volatile CaptchaStatistics statistics;

    public InitializedCaptchaModel(@NonNull Captcha captcha,
                                   @NonNull CaptchaStatistics statistics,
                                   @NonNull OnSuccessCompletableSupplier onSuccessCompletableSupplier,
                                   WorkerComponent component) {
        // Must come first, because envInteractor is set only by injection and is used just below.
        component.inject(this);

        this.captcha = captcha;
        this.statistics = statistics;
        this.onSuccessCompletableSupplier = onSuccessCompletableSupplier;

        // Subscribing here starts the fetch at construction instead of at the first
        // requestCanReload call.
        envInteractor.fetch(false)
                .map(Env::getCaptchaMaxAttempts)
                .subscribe(maxAttemptsNumberSubject);
    }

    @Override
    public String getImageUrl() {
        return captcha.getUrl();
    }

    @Override
    public CaptchaStatistics getStatistics() {
        return statistics;
    }

    @Override
    public Completable handleTimerFinish() {
        return Completable.fromAction(() -> updateStatisticsContext(CaptchaOutcome.TIMEOUT_ERROR));
    }

    @Override
    public Single<TimerData> initTimer() {
        // Deferred so the timeout is read from the captcha current at subscription. For example,
        // 30 gives a RUNNING timer of 30; 0 or less records a timeout, runs the success action
        // and, once that completes, emits a FINISHED timer of 0.
        return Single.defer(() -> {
            int timeoutSeconds = captcha.getTimeoutSeconds();
            // No time left: count it as a timeout and move on right away
            if (timeoutSeconds <= 0) {
                updateStatisticsContext(CaptchaOutcome.TIMEOUT_ERROR);
                return retryActionOrReCaptcha().toSingleDefault(new TimerData(0, TimerData.State.FINISHED));
            }
            return Single.just(new TimerData(timeoutSeconds, TimerData.State.RUNNING));
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable reloadCaptcha() {
        // On success the new captcha replaces the old one and the refresh count rises by one, e.g.
        // 2 becomes 3; the attempt number and outcome are kept.
        return captchaManager.reloadRx(captcha.getKey())
                .doOnSuccess(captcha -> {
                    updateCaptcha(captcha);
                    updateStatisticsRefreshCount();
                })
                .ignoreElement();
    }

    @Override
    public Single<Boolean> requestCanReload() {
        // Maximum 3 with attempt 2 allows a reload; with attempt 3 it does not.
        return maxAttemptsNumberSubject.map(maxAttemptsNumber -> maxAttemptsNumber > captcha.getAttemptNumber());
    }

    @Override
    public Completable retryActionOrReCaptcha() {
        // Passes false because no answer was rejected; deferral means the success supplier is
        // called only on subscription.
        return Completable.defer(() -> retryActionOrReCaptcha(false))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable sendCaptcha(String captchaAnswer) {
        return captchaManager.send(captcha.getKey(), captchaAnswer)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(captchaCheckResult -> {
                    // A check result that is neither success nor failure still records FAILED, but
                    // passes isFailed as false.
                    updateStatisticsContext(captchaCheckResult.isSuccess() ? CaptchaOutcome.PASSED : CaptchaOutcome.FAILED);
                    return retryActionOrReCaptcha(captchaCheckResult.isFailed());
                });
    }

    private Completable retryActionOrReCaptcha(boolean isFailed) {
        return onSuccessCompletableSupplier
                .get()
                .onErrorResumeNext(throwable -> {
                    DalvetoAppException event = DalvetoAppException.cast(throwable);
                    // Another captcha is required: take it over and signal a recaptcha; other errors end quietly
                    if (event.getCode() == ErrorCategory.CAPTCHA_REQUIRED) {
                        // Tracked before the replacement, so the closing event carries the
                        // statistics of the captcha being left.
                        Analytics.trackCaptchaClosed(AnalyticsScope.PROJECT, statistics);
                        updateCaptcha(CaptchaFactory.createCaptcha(event));
                        updateStatistics(CaptchaFactory.createCaptchaStatistics(event));
                        return Completable.error(newRecaptchaException(isFailed, throwable));
                    }
                    return Completable.complete();
                });
    }

    @NonNull
    private DalvetoAppException newRecaptchaException(boolean isFailed, Throwable throwable) {
        return new DalvetoAppException(InteractorError.RECAPTCHA, ErrorCategory.RECAPTCHA, throwable, isFailed, null);
    }

    private void updateStatistics(CaptchaStatistics captchaStatistics) {
        statistics = captchaStatistics;
    }

    private void updateStatisticsContext(CaptchaOutcome statsContext) {
        // Reads the field once and copies it, changing only the outcome.
        CaptchaStatistics current = statistics;
        statistics = new CaptchaStatistics(current.getRefreshCount(),
                current.getAttemptNumber(),
                current.getCaptchaKey(),
                statsContext);
    }


    private void updateStatisticsRefreshCount() {
        CaptchaStatistics current = statistics;
        statistics = new CaptchaStatistics(current.getRefreshCount() + 1,
                current.getAttemptNumber(),
                current.getCaptchaKey(),
                current.getContext());
    }

    private void updateCaptcha(Captcha captcha) {
        this.captcha = captcha;
    }

}
