/*
 * Map-based selector model for available tasks: it extends the shared MapSelectorModel with reward
 * limits, pool filtering, source lookup and hint streams. The constructor hands the fetcher to the
 * base class, then asks the worker component to fill the package-private fields, so those fields
 * are null until it returns. Fetch results pass through a project complaints invalidation before
 * reaching subscribers, and each list update is reported with its item count.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfo;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.ListUpdateInfo;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorModel;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapAvailableTasksFetcher;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapFetchResult;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.task.Source;

import reporting.ErrorReporter;

import java.math.BigDecimal;
import java.util.Collection;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

public class MapAvailableSelectorModel extends MapSelectorModel<MapAvailableTasksFetcher> {

    /**
     * These dependency fields are package-private and non-final so the generated injector can
     * assign them after construction.
     */
    TooltipsInteractor tooltipsInteractor;

    ProjectComplaintsInteractor projectComplaintsInteractor;

    TaskSuitePoolsManager taskSuitePoolsManager;

    TaskSelectionContextRepository selectionContextRepository;

    SourceTrackingPrefs sourceTrackingPrefs;

    WorkerPrefs workerPrefs;

    ExperimentsInteractor experimentsInteractor;

    public MapAvailableSelectorModel(MapAvailableTasksFetcher tasksFetcher, WorkerComponent workerComponent) {
        super(tasksFetcher, workerComponent);
        // Runs after super returns, so anything the base constructor does cannot use these fields
        // yet.
        workerComponent.inject(this);
    }

    public BigDecimal getMaxReward() {
        return tasksFetcher.getMaxReward();
    }

    public void setMinReward(BigDecimal minReward) {
        workerPrefs.setMinAssignmentReward(minReward);
    }

    /**
     * The fetcher gets the pool ids immediately, before anyone subscribes. When forceClearContext
     * is true the returned Completable completes without touching the selection context. Only when
     * it is false is clearSelectionContext returned, and that work happens when the caller
     * subscribes.
     */
    public Completable setPoolIds(Collection<Long> poolIds, boolean forceClearContext) {
        tasksFetcher.setPoolIds(poolIds);
        if (forceClearContext) {
            return Completable.complete();
        }
        return selectionContextRepository.clearSelectionContext();
    }

    public Single<Source> getSource() {
        // Reads the preference lazily on an io-scheduler thread at subscription time, not when
        // getSource is called.
        return Single.fromCallable(() -> sourceTrackingPrefs.getSource())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The invalidation Completable emits no items of its own, so defaultIfEmpty emits the original
     * fetch result once it completes. An invalidation error reaches subscribers instead of the
     * result.
     */
    private Observable<MapFetchResult> invalidateProjectComplaints(final MapFetchResult result) {
        return projectComplaintsInteractor.invalidateComplaints()
                .<MapFetchResult>toObservable()
                .defaultIfEmpty(result);
    }

    @Override
    public Observable<MapFetchResult> fetchTasks(final RegionVisibilityInfo regionVisibilityInfo) {
        // concatMap keeps fetch results in order: each result waits until the previous result's
        // invalidation has finished.
        return super.fetchTasks(regionVisibilityInfo)
                .concatMap(this::invalidateProjectComplaints);
    }

    @Override
    public Observable<ListUpdateInfo> listUpdates() {
        // Reporting is a side effect and items pass through unchanged. The count is data plus tail
        // items, so for example 3 data items and 2 tail items report available_tasks_count as "5".
        return super.listUpdates()
                .doOnNext(listUpdateInfo -> ErrorReporter.report(
                        "pin_tasks_list_loaded",
                        CollectionUtils.newHashMap(
                                CollectionUtils.entry("available_tasks_count", Integer.toString(listUpdateInfo.getData().size() + listUpdateInfo.getTail().size()))
                        )
                ));
    }

    @Override
    public Observable<Boolean> zoomHintUpdates() {
        // Turns each hint update into whether the no-pins hint should be shown; the geo-push
        // stream below does the same for its own hint.
        return tooltipsInteractor.hintUpdates(HintsEvent.HINT_MAP_NO_PINS)
                .map(it -> it.shouldShow(HintsEvent.HINT_MAP_NO_PINS));
    }

    @Override
    public Observable<Boolean> geoPushHintUpdates() {
        return tooltipsInteractor.hintUpdates(HintsEvent.HINT_MAP_GEO_PUSH)
                .map(it -> it.shouldShow(HintsEvent.HINT_MAP_GEO_PUSH));
    }
}
