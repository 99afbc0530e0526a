/*
 * Drives the feedback screen. A rating below four is reported and switches the view to the
 * negative layout, where the user picks reasons and writes text. A rating of four or more is
 * reported, sends an empty Feedback and switches to the positive layout with the store offer.
 * Every bound stream delivers its result on the main thread and is tied to the view's lifecycle,
 * so it is dropped when the screen goes away.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import com.yandex.dalveto.androidapp.common.SwitchableButton;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

class FeedbackPresenterImpl implements FeedbackPresenter {

    /**
     * Threshold in stars: a rating of 3.5 takes the negative branch and 4.0 takes the positive
     * one.
     */
    public static final int LEAST_POSITIVE = 4;
    private final FeedbackView view;
    private final FeedbackModel model;

    public FeedbackPresenterImpl(FeedbackView view, WorkerComponent workerComponent) {
        this.view = view;
        this.model = new FeedbackModel(workerComponent);
    }

    // Builds feedback from the names of the selected buttons and the user'Observable text, then sends it
    private void sendToBackAndFinish() {
        Observable.fromIterable(view.getSwitchableButtonsNameStatePairList())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer<Disposable>) disposable -> view.showLoading())
                .observeOn(Schedulers.io())
                .filter((Predicate<SwitchableButton.NameStatePair>) SwitchableButton.NameStatePair::isSelected)
                .map(SwitchableButton.NameStatePair::getName)
                .toList()
                .zipWith(Single.just(view.getUserFeedback()), Feedback::new)
                .flatMapCompletable(feedback -> model.collectFeedback(feedback))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.hideLoading())
                .as(view.bindToLifecycle())
                .subscribe(
                        () -> view.finishWithCongrats(),
                        e -> view.finishWithCongrats()
                );
    }

    @Override
    public void onRatingChanged(float rating) {
        if (rating < LEAST_POSITIVE) {
            model
                    .sendRatingToMetrica(rating)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindToLifecycle())
                    .subscribe(
                            () -> view.settleNegativeRatingLayout(),
                            AnalyticUtils::reportFilteredNonFatal
                    );
        } else {
            model
                    .sendRatingToMetrica(rating)
                    .doOnComplete(() -> model
                            .collectFeedback(Feedback.empty())
                            .subscribe(Functions.EMPTY_ACTION, AnalyticUtils::reportFilteredNonFatal))
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindToLifecycle())
                    .subscribe(
                            () -> view.settlePositiveRatingLayout(),
                            AnalyticUtils::reportFilteredNonFatal
                    );
        }

        // Reported synchronously on every call in both branches, before either stream has
        // finished.
        FeedbackMetrica.reportFeedbackConversion("rated");
    }

    @Override
    public void onRefusedSendToPlay() {
        // Declining the store closes the screen in the same way as a completed send.
        view.finishWithCongrats();
    }

    @Override
    public void onSendClicked() {
        sendToBackAndFinish();
    }

    @Override
    public void onSendToPlayClicked() {
        // The store is opened only after the report succeeds. If the report fails, the screen
        // simply finishes.
        model
                .sendPlayOpenedToMetrica()
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindToLifecycle())
                .subscribe(
                        () -> view.openPlayUri(),
                        e -> view.finish()
                );

    }

}
