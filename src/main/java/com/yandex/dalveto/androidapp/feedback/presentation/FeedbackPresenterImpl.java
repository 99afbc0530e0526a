/*
 * Drives the feedback screen. onViewAttached stores the view, builds error handlers from it,
 * reports the screen opening with its source and sets the button and hint texts, so it must run
 * before any other callback. A rating of 4 or more selects the positive layout and a lower rating
 * the negative one, and the model records the rating either way. Sending packs the selected button
 * names and the typed text into a Feedback, saves it through the model and finishes with
 * congratulations. All Rx subscriptions go into one CompositeDisposable, which onViewDestroyed
 * clears.
 */
package com.yandex.dalveto.androidapp.feedback.presentation;

import android.content.Context;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.SwitchableButton;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.entities.Feedback;
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import io.reactivex.internal.functions.Functions;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackPresenterImpl implements FeedbackPresenter {

    /**
     * Ratings at or above this count as positive: 4 gives the positive layout, 3 the negative one.
     */
    private static final int LEAST_POSITIVE = 4;

    /**
     * Collects every subscription so onViewDestroyed can dispose them all at once; clear() leaves
     * the container usable for a later attach.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private final FeedbackModel model;
    private final Context context;
    /**
     * view and errorHandlers stay null until onViewAttached; any callback that arrives earlier
     * throws NullPointerException.
     */
    private FeedbackView view;
    private StandardErrorHandlers errorHandlers;

    public FeedbackPresenterImpl(FeedbackModel model, Context context) {
        this.model = model;
        this.context = context;
    }

    private void add(Disposable disposable) {
        subscriptions.add(disposable);
    }

    /**
     * Saves Feedback.empty() as the record of a positive rating; success needs no action, and
     * errors are handled on the main thread.
     */
    private void collectPositiveRating() {
        add(model.collectFeedback(Feedback.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.EMPTY_ACTION, e ->
                        errorHandlers.handle(e, InteractorError.FEEDBACK_POSITIVE_RATING_COLLECT)));
    }

    private void finishWithCongrats() {
        view.showCongrats();
        view.finish();
    }

    private String getAlternativeHintText() {
        return context.getString(R.string.feedback_share_your_opinion, model.getServiceName());
    }

    private String getTextForSendToPlayButton() {
        return context.getString(R.string.feedback_send_to_play, model.getServiceName());
    }

    private void sendToBackAndFinish() {
        // The button list and the typed text are read immediately, while the chain is being built
        // on the calling thread, not when it is subscribed. showLoading runs on the main thread at
        // subscription, and filtering then moves to io. Example: pairs (A selected, B not, C
        // selected) become the list [A, C].
        Single feedback = Observable.fromIterable(view.getSwitchableButtonsNameStatePairList())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showLoading())
                .observeOn(Schedulers.io())
                .filter(pair -> pair.isSelected())
                .map(pair -> pair.getName())
                .toList()
                .zipWith(Single.just(view.getUserFeedback()),
                        (names, userFeedback) -> new Feedback((List) names, userFeedback));

        // Saving starts only after the Feedback is built, and its result returns to the main
        // thread so the view calls below run there.
        Completable saving = feedback.flatMapCompletable(item -> model.collectFeedback((Feedback) item))
                .observeOn(AndroidSchedulers.mainThread());

        // Success and error both end in congratulations and finish, so a failed save still closes
        // the screen; doFinally hides the loading indicator in every case.
        add(saving
                .doFinally(view::hideLoading)
                .subscribe(this::finishWithCongrats, e -> finishWithCongrats())
        );
    }

    @Override
    public void onDialogCancelled() {
        // Cancelling acts only after a positive rating: it shows congratulations and records the
        // empty positive feedback, without finishing the view.
        if (model.isFeedbackPositive()) {
            view.showCongrats();
            collectPositiveRating();
        }
    }

    @Override
    public void onIndicatorClicked() {
        view.settleStartLayout();
    }

    @Override
    public void onRatingChanged(int rating) {
        // Example: rating 5 or 4 gives true, rating 3 or lower gives false.
        boolean positive = rating >= LEAST_POSITIVE;
        if (positive) {
            view.settlePositiveRatingLayout();
        } else {
            view.settleNegativeRatingLayout();
        }

        // The layout is switched first; the model then receives both the raw rating and the
        // derived positive flag.
        model.setRating(rating, positive);
    }

    @Override
    public void onSendClicked() {
        sendToBackAndFinish();
    }

    @Override
    public void onSendToPlayClicked() {
        // Logs the store opening first; only on success does it record the positive rating and
        // open the store intent, while a logging failure just finishes the screen.
        add(
                model.sendPlayOpenedToMetrica()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            collectPositiveRating();
                            view.openIntent(model.getDalvetoStoreIntent());
                        }, e -> view.finish())
        );
    }


    @Override
    public void onViewAttached(FeedbackView view, String source) {
        this.view = view;
        // Error handlers depend on the view, so they are rebuilt on every attach and must exist
        // before the subscription below can report a failure.
        this.errorHandlers = new StandardErrorHandlers(view.createStandardErrorView());
        add(model.reportFeedbackOpened(FeedbackSource.valueOfSafe(source))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.EMPTY_ACTION, e ->
                        errorHandlers.handle(e, InteractorError.FEEDBACK_RATING_OPENED)));

        // Both texts include the model's service name, formatted into the string resources.
        view.setSendToPlayButtonText(getTextForSendToPlayButton());
        view.setAlternativeHintText(getAlternativeHintText());
    }

    @Override
    public void onViewDestroyed() {
        // Disposes all pending work so no callback reaches a destroyed view; the view field itself
        // is not reset.
        subscriptions.clear();
    }
}
