/*
 * Turns the dialog's lifecycle events and taps into model calls and analytics events, and passes a
 * result back to the view. A submit with at least one grade above zero builds RatingData and sends
 * it through the model while the loading switcher is applied. The dialog is then dismissed, after
 * error handling if the request fails, and the data's average is passed to the view on both paths.
 * A submit with every grade at zero, a cancel or an outside tap passes null instead. The pending
 * submission lives in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.yandex.dalveto.androidapp.dialogs.rating;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingData;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.AnalyticRatingGatherUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

class RatingGatherPresenterImpl implements RatingGatherPresenter {

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final RatingGatherModel model;
    private final RatingGatherView view;
    private final StandardErrorHandlers errorHandlers;

    RatingGatherPresenterImpl(@NonNull RatingGatherView view, @NonNull WorkerComponent workerComponent) {
        this.view = view;
        this.model = new RatingGatherModelImpl(workerComponent);
        this.errorHandlers = new StandardErrorHandlers(view.createStandardErrorView());
    }

    /**
     * Returns true at the first grade above zero: (0, 0, 3, 0) is true, and four zeros is false.
     */
    private static boolean anyRated(Float... ratings) {
        for (final float rating : ratings) {
            if (rating > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Grades at or below 0.9 become null; others are rounded, so 3.4 gives 3 and 0.95 gives 1. A
     * grade such as 0.5 passes anyRated but becomes null here.
     */
    private Integer positiveOrNull(float rating) {
        return (rating > 0.9f) ? Math.round(rating): null;
    }

    private void processResults(
            float commonGrade,
            float instructionGrade,
            float specificationGrade,
            float requesterCommunicationGrade
    ) {
        if (anyRated(commonGrade, instructionGrade, specificationGrade, requesterCommunicationGrade)) {
            final RatingData ratingData = new RatingData(
                    positiveOrNull(commonGrade),
                    positiveOrNull(instructionGrade),
                    positiveOrNull(specificationGrade),
                    positiveOrNull(requesterCommunicationGrade)
            );
            // observeOn moves dismiss and the result callback to the main thread. doAfterTerminate
            // runs after the success or error handler, so on both paths the average arrives after
            // dismiss. If the subscription is cleared first, neither runs.
            subscriptions.add(
                    model.processResults(ratingData)
                            .compose(view.getLoadingViewSwitcher().asCompletableTransformer())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate(() -> view.dialogResult(ratingData.average()))
                            .subscribe(
                                    view::dismiss,
                                    e -> {
                                        errorHandlers.handle(e, InteractorError.RATING_GATHER_RESULT_PROCESS_ERROR);
                                        view.dismiss();
                                    }
                            )
            );
            // Reported right after subscribing, before the request has finished.
            reportEvent("sent");
        } else {
            // No grade given: the dialog closes without a request and reports a null result like
            // any other dismissal.
            reportEvent("empty");
            view.dismiss();
            reportDismissed();
        }
    }

    private void reportDismissed() {
        // A null result tells the caller that no grade was submitted.
        view.dialogResult(null);
        reportEvent("dissmissed");
    }

    @Override
    public void onCancel() {
        reportDismissed();
    }

    @Override
    public void onViewCreated() {
        reportEvent("show_dialog");
        // The show time is keyed by project id, so it relies on onArgumentsRestored having run
        // first, as the dialog's onCreateDialog ensures.
        model.putCurrentTsForProject();
    }

    @Override
    public void onViewDestroyed() {
        subscriptions.clear();
    }

    @Override
    public void onOutsideDialogClick() {
        view.dismiss();
        reportDismissed();
    }

    @Override
    public void onPositiveButtonClicked(float commonGrade, float instructionGrade, float specificationGrade, float requesterCommunicationGrade) {
        processResults(commonGrade, instructionGrade, specificationGrade, requesterCommunicationGrade);
    }

    @Override
    public void onArgumentsRestored(CallPlace callPlace, long poolId, long projectId) {
        // The model is set first so that the events reported afterwards carry the call place.
        model.initArguments(callPlace, poolId, projectId);
        view.initViews(callPlace);
    }

    public void reportEvent(String eventName) {
        // The call place is null until onArgumentsRestored has run.
        AnalyticRatingGatherUtils.report(model.getCallPlace(), eventName);
    }
}
