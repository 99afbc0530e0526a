/*
 * Drives the captcha dialog by forwarding lifecycle events and user actions to SafeCaptchaModel,
 * observing the resulting Rx streams on the Android main thread and pushing changes into
 * CaptchaView. Every stream lives in one CompositeDisposable that is cleared in onDestroy. Results
 * converge on two paths: closeView logs the close and dismisses the dialog, and reinitializeView
 * redraws the image, input, reload button and timer for a new attempt. Errors pass through
 * StandardErrorHandlers with per-category overrides, so a fresh challenge, a conflicting state or
 * a missing captcha each get their own handling.
 */
package com.yandex.dalveto.androidapp.captcha;

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode;

import io.reactivex.functions.Consumer;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.captcha.model.SafeCaptchaModel;
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import rxkey.RxKeyOperators;
import rxkey.RxKeyPolicy;
import rxkey.RxKeyMode;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

import statistics.CaptchaStatistics;

import analytics.Analytics;
import analytics.AnalyticsScope;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CaptchaPresenter {

    private final CaptchaView view;
    private final SafeCaptchaModel model;
    private final StandardErrorHandlers errorHandlers;

    /**
     * Holds every subscription started here. clear() disposes them so no callback reaches a
     * destroyed view, while leaving the container usable for later adds.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public CaptchaPresenter(CaptchaView view, WorkerComponent component, Captcha captcha, CaptchaStatistics captchaStatistics, OnSuccessCompletableSupplier onSuccessAction) {
        this.view = view;
        // The view must already be able to create its standard error view here, because the error
        // handlers are bound to it at construction time.
        this.model = new SafeCaptchaModel(component, captcha, captchaStatistics, onSuccessAction);
        this.errorHandlers = new StandardErrorHandlers(view.createStandardErrorView());
    }

    /**
     * The shown event is logged before the first draw. The countdown is not started here but in
     * onResume.
     */
    public void onCreateDialog() {
        Analytics.trackCaptchaShown(AnalyticsScope.PROJECT, model.getStatistics());
        initializeCaptchaView();
    }

    public void onDestroy() {
        subscriptions.clear();
    }

    /**
     * Resets the image, input and keyboard synchronously, then feeds the model's requestCanReload
     * result into the reload button on the main thread. A failure here is only reported, and
     * nothing is shown to the user.
     */
    private void initializeCaptchaView() {
        view.setCaptchaImageUrl(model.getImageUrl());
        view.clearUserInput();
        view.hideKeyboard();

        subscriptions.add(
                model.requestCanReload()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::switchReloadButton, CaptchaPresenter::reportInitializeViewError)
        );
    }

    private static void reportInitializeViewError(Throwable e) throws Exception {
        ErrorReporter.report(InteractorError.INITIALIZE_VIEW.wrap(e));
    }

    public void onResume() {
        initializeTimer();
    }

    /**
     * Runs on each resume and on each reinitialisation, and every call adds another subscription
     * to the shared container.
     */
    private void initializeTimer() {
        subscriptions.add(
                model.initTimer()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CaptchaPresenter.this::onTimerData, this::onTimerInitError)
        );
    }

    /**
     * For RUNNING, the same remaining value goes both to the label and to the view's countdown.
     * For FINISHED, the dialog closes, as it does when the countdown ends.
     */
    private void onTimerData(TimerData data) throws Exception {
        long timeToGo = data.getTimeToGo();
        switch (data.getState()) {
            case RUNNING:
                view.setTimeToGo(timeToGo);
                view.startTimer(timeToGo);
                break;
            case FINISHED:
                handleTimerFinish(timeToGo);
                break;
        }
    }

    private void onTimerInitError(Throwable error) throws Exception {
        handleError(error, InteractorError.TIMER_INIT_ERROR);
    }

    /**
     * Integer division truncates to whole seconds, so for example 2500 ms displays as 2.
     */
    public void onTimerTick(long timeToGoMs) {
        view.setTimeToGo(timeToGoMs / 1000L);
    }

    /**
     * The model first records the finish and only then retries the original action or raises a new
     * captcha. The dialog closes with zero remaining time only after both complete.
     */
    public void onTimerFinish() {
        subscriptions.add(
                model.handleTimerFinish()
                        .andThen(model.retryActionOrReCaptcha())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onTimerFinished,
                                CaptchaPresenter.this::onTimerFinishError
                        )
        );
    }

    private void onTimerFinished() throws Exception {
        handleTimerFinish(0L);
    }

    private void onTimerFinishError(Throwable error) throws Exception {
        handleError(error, InteractorError.TIMER_FINISH_ERROR);
    }

    /**
     * Only the view's countdown stops; the model timer subscription stays until onDestroy.
     */
    public void onPause() {
        view.stopTimer();
    }

    /**
     * Any edit drops a previous incorrect-input title, and the divider style tracks whether the
     * field is empty.
     */
    public void onTextChanged(CharSequence s) {
        view.setDefaultTitle();
        if (s.length() == 0) {
            view.setNotActiveDivider();
        } else {
            view.setActiveDivider();
        }
    }

    /**
     * Empty input shows an error without any request. Otherwise the send is wrapped with the
     * SendCaptcha key. The UI is disabled on subscribe, and doFinally re-enables it after success,
     * error or disposal. A successful send closes the dialog.
     */
    public void onSendButtonClicked(String userSolution) {
        if (userSolution.isEmpty()) {
            view.showEmptyInputError();
        } else {
            Analytics.trackCaptchaSubmit(AnalyticsScope.PROJECT);
            subscriptions.add(
                    RxKeyOperators.withKey(
                            model.sendCaptcha(userSolution),
                            DalvetoRxKey.SendCaptcha.INSTANCE,
                            RxKeyPolicy.DEFAULT,
                            RxKeyMode.KEEP
                    )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(this::onSendStarted)
                            .doFinally(view::enableUI)
                            .subscribe(this::closeView, this::onSendError)
            );
        }
    }

    private void onSendStarted(Disposable disposable) throws Exception {
        view.disableUI();
    }

    private void closeView() {
        Analytics.trackCaptchaClosed(AnalyticsScope.PROJECT, model.getStatistics());
        view.closeView();
    }

    /**
     * Runs when a send fails with the RECAPTCHA category. The model now has a new challenge, so
     * the view is redrawn. A payload of Boolean true then shows the incorrect-input title, while
     * false or null restores the default title.
     */
    private void onSendResult(DalvetoAppException result) throws Exception {
        Analytics.trackCaptchaShown(AnalyticsScope.PROJECT, model.getStatistics());
        reinitializeView();
        Boolean success = (Boolean) result.payload();
        if (success != null && success) {
            view.setIncorrectInputTitle();
        } else {
            view.setDefaultTitle();
        }
    }

    private void onSendConflictRetry(DalvetoAppException e) throws Exception {
        retryActionOnHandledError();
    }

    /**
     * Shared by the conflict and not-found cases of both send and reload. Instead of showing an
     * error, it lets the model retry the original action or fetch a new captcha, and closes the
     * dialog if that succeeds.
     */
    private void retryActionOnHandledError() {
        subscriptions.add(
                model.retryActionOrReCaptcha()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::closeView, this::onRetryError)
        );
    }

    private void onRetryError(Throwable error) throws Exception {
        handleError(error, InteractorError.RETRY_ACTION_AFTER_CAPTCHA_ERROR);
    }

    private void onReloadNotFoundRetry(DalvetoAppException event) throws Exception {
        retryActionOnHandledError();
    }

    private void onSendNotFoundRetry(DalvetoAppException e) throws Exception {
        retryActionOnHandledError();
    }

    private void onSendErrorShown(DalvetoAppException event) throws Exception {
        view.showErrorSendingCaptcha();
    }

    /**
     * The RECAPTCHA, CONFLICT_STATE and DOES_NOT_EXIST categories get their own handlers.
     * onSendErrorShown is passed as a further callback, with SUBMIT_CAPTCHA_ERROR as the error
     * code.
     */
    private void onSendError(Throwable error) throws Exception {
        errorHandlers.handleWithOverride(
                error,
                CollectionUtils.<ErrorCategory, Consumer<DalvetoAppException>>enumMapOf(
                        ErrorCategory.class,
                        ErrorCategory.RECAPTCHA, this::onSendResult,
                        ErrorCategory.CONFLICT_STATE, this::onSendConflictRetry,
                        ErrorCategory.DOES_NOT_EXIST, this::onSendNotFoundRetry
                ),
                this::onSendErrorShown,
                InteractorError.SUBMIT_CAPTCHA_ERROR
        );
    }

    /**
     * UI handling mirrors sending: controls are disabled on subscribe and re-enabled in doFinally.
     * Success redraws the captcha and resets the title.
     */
    public void onReloadCaptcha() {
        Analytics.trackCaptchaReload(AnalyticsScope.PROJECT);
        subscriptions.add(
                model.reloadCaptcha()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::onReloadStarted)
                        .doFinally(view::enableUI)
                        .subscribe(
                                this::onReloadFinished,
                                CaptchaPresenter.this::onReloadError
                        )
        );
    }

    /**
     * Unlike sending, there is no RECAPTCHA override here, so only conflict and not-found trigger
     * the retry path.
     */
    private void onReloadError(Throwable error) throws Exception {
        errorHandlers.handleWithOverride(
                error,
                CollectionUtils.<ErrorCategory, Consumer<DalvetoAppException>>enumMapOf(
                        ErrorCategory.class,
                        ErrorCategory.CONFLICT_STATE, this::onReloadConflictRetry,
                        ErrorCategory.DOES_NOT_EXIST, this::onReloadNotFoundRetry
                ),
                this::onReloadErrorShown,
                InteractorError.RELOAD_CAPTCHA_ERROR
        );
    }

    private void onReloadErrorShown(DalvetoAppException event) throws Exception {
        view.showErrorRefreshingCaptcha();
    }

    private void onReloadConflictRetry(DalvetoAppException event) throws Exception {
        retryActionOnHandledError();
    }

    private void onReloadStarted(Disposable disposable) throws Exception {
        view.disableUI();
    }

    private void onReloadFinished() throws Exception {
        reinitializeView();
        view.setDefaultTitle();
    }

    /**
     * Reruns the full view setup and also starts another timer subscription.
     */
    public void reinitializeView() {
        initializeCaptchaView();
        initializeTimer();
    }

    /**
     * Shows the given remaining time before closing, and closing also logs the statistics.
     */
    private void handleTimerFinish(long timeToGo) {
        view.setTimeToGo(timeToGo);
        closeView();
    }

    /**
     * Used for timer errors. The RECAPTCHA category redraws the dialog for a new attempt, and a
     * callback that closes the dialog is passed along with the caller's error code.
     */
    private void handleError(Throwable error, ExceptionCode errorCode) {
        errorHandlers.handleWithOverride(
                error,
                CollectionUtils.<ErrorCategory, Consumer<DalvetoAppException>>enumMapOf(
                        ErrorCategory.class,
                        ErrorCategory.RECAPTCHA, this::onRecaptchaHandled
                ),
                this::onRecaptchaCloseRequested,
                errorCode
        );
    }

    private void onRecaptchaCloseRequested(DalvetoAppException event) throws Exception {
        closeView();
    }

    private void onRecaptchaHandled(DalvetoAppException event) throws Exception {
        Analytics.trackCaptchaShown(AnalyticsScope.PROJECT, model.getStatistics());
        reinitializeView();
    }
}
