/*
 * Drives the map selector for available tasks across all pools, reacting to view events and
 * feeding results back to the view. The constructor builds its model from an available-tasks
 * fetcher layered over a reserved-tasks fetcher, both taken from the same worker component. A
 * chosen reward filter updates the model's minimum reward, is logged with its formatted amount,
 * refreshes the filter button text and triggers a refetch. Fetch requests are wrapped so the
 * app-bar loading view shows on subscription and hides on the first result or when the stream
 * ends.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools;

import android.annotation.SuppressLint;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.map.pin.PinsUpdateResult;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapAvailableTasksFetcher;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapFetchResult;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher;
import com.yandex.dalveto.androidapp.utils.task.TaskTracker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import formatting.Amounts;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;

import com.yandex.crowd.core.ui.view.LoadingView;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import reporting.ErrorReporter;

import decimal.DecimalConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public class MapAvailableSelectorPresenterImpl extends MapSelectorPresenterImpl<MapAvailableSelectorView, MapAvailableSelectorModel> implements
        MapAvailableSelectorPresenter {

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public MapAvailableSelectorPresenterImpl(MapAvailableSelectorView view, WorkerComponent workerComponent) {
        // The same worker component supplies the fetcher, the reserved-tasks fetcher, the model
        // and the money formatter, router and empty-state interactor passed to the base presenter.
        super(view,
                new MapAvailableSelectorModel(
                        new MapAvailableTasksFetcher(
                                workerComponent,
                                new MapTasksReservedFetcher(workerComponent)
                        ), workerComponent
                ),
                workerComponent.getMoneyFormatter(),
                workerComponent.getMainSmartRouter(),
                workerComponent.getEmptyStateInteractor()
        );
        // Java runs the superclass constructor first, so members set by this injection are not yet
        // available while the base presenter is being constructed.
        workerComponent.inject(this);
    }

    private void onInitPoolsError(Throwable throwable) {
        // Pool initialisation failures are reported under the init-pools interactor error code.
        processError(InteractorError.MAP_SELECTOR_INIT_POOLS, throwable, ErrorType.NO_MATTER);
    }

    @Override
    public void onFilterButtonClicked() {
        view.openRewardDialog();
    }

    @Override
    public void onNewRewardChosen(BigDecimal reward) {
        // The minimum reward must be stored before the refetch below so that the new filter
        // applies to the request.
        model.setMinReward(reward);
        // Logs the filter state, with the price sent as a formatted amount string.
        ErrorReporter.report(
                "filter_state_map",
                Collections.singletonMap("price", Amounts.format(reward))
        );
        view.refreshFilterButtonText();
        fetchTasks();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onPinsUpdated(PinsUpdateResult updateInfo) {
        super.onPinsUpdated(updateInfo);
        // The filters button is shown only when the model's maximum reward is positive; with zero
        // this method makes no view call.
        if (DecimalConverter.isPositive(model.getMaxReward())) {
            view.showFiltersButton();
        }
    }

    @Override
    public void onPoolIdsRestored(Collection<Long> poolIds, boolean wasViewCreatedFirstTime) {
        // Success is ignored through the empty action, and results are delivered on the main
        // thread so the error path can reach the view.
        add(model.setPoolIds(poolIds, wasViewCreatedFirstTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.EMPTY_ACTION, throwable -> onInitPoolsError(throwable))
        );
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        subscriptions.clear();
    }

    @Override
    protected void reportPinListOpened() {
        // Source errors are wrapped in the pin-list-opened interactor error before they reach the
        // reporter, and a successful value is passed to the task tracker.
        add(model.getSource()
                .onErrorResumeNext(InteractorError.MAP_AVAILABLE_REPORT_PIN_LIST_OPENED.wrapSingle())
                .subscribe(
                        it -> TaskTracker.getInstance().trackPinTaskListOpened(it),
                        ErrorReporter::report
                )
        );
    }

    @Override
    protected Observable wrapTasksFetchRequest(Observable fetchRequest, LoadingView appBarNotification) {
        // Switching to the main thread comes before doOnNext because the zoom hint and the
        // notification are UI updates; the cast assumes the request emits MapFetchResult items,
        // and hide runs both on each result and again in doFinally.
        return fetchRequest
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> {
                    updateZoomHint((MapFetchResult) it);
                    appBarNotification.hide();
                })
                .doOnSubscribe(it -> appBarNotification.show())
                .doFinally(appBarNotification::hide);
    }
}
