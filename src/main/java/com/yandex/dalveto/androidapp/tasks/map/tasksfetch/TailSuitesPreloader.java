/*
 * Turns a stream of tail item lists into a stream of Unit signals while showing the tail on
 * screen. The first list is published with setTail, and its task suite ids are fetched on the io
 * scheduler. Once both finish, every list from the stream, the first included, is matched by id
 * against the suites loaded for that first list. The matched items go to
 * setLoadedTailDataAndClearTail. If building or publishing fails, the error is reported and the
 * tail items are removed instead.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import kotlin.Unit;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem;
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.PinTaskSuitesItem;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

/**
 * Загружает данные наборов заданий для элементов хвоста и публикует их через {@link TailViewManager}.
 */
public class TailSuitesPreloader {
    private final TailViewManager tailViewManager;
    private final TaskDetailsFetcher detailsFetcher;

    public TailSuitesPreloader(TailViewManager tailViewManager, TaskDetailsFetcher fetcher) {
        this.tailViewManager = tailViewManager;
        this.detailsFetcher = fetcher;
    }

    /**
     * Keeps tail order and drops items without a loaded suite: for tail ids a, b, c and suites for
     * a and c, the result holds a then c. With duplicate suite ids the last one wins, since the
     * map put replaces the entry.
     */
    @NonNull
    private static List<PinTaskSuitesItem> buildTaskSuitesItems(List<PinTaskSuitesTailItem> tailItems, List<BalloonTaskSuite> taskSuites) {
        List<PinTaskSuitesItem> tailData = new ArrayList<>(tailItems.size());
        Map<String, BalloonTaskSuite> map = asTaskSuiteIdToBalloon(taskSuites);
        for (PinTaskSuitesTailItem tailItem : tailItems) {
            addToListIfTaskSuiteNotNull(tailData, tailItem, map);
        }
        return tailData;
    }

    private static void addToListIfTaskSuiteNotNull(
            List<PinTaskSuitesItem> list,
            PinTaskSuitesTailItem tailItem,
            Map<String, BalloonTaskSuite> map
    ) {
        BalloonTaskSuite taskSuite = map.get(tailItem.getTaskSuiteId());
        if (taskSuite != null) {
            list.add(new PinTaskSuitesItem(taskSuite, tailItem.getData()));
        }
    }

    private static Map<String, BalloonTaskSuite> asTaskSuiteIdToBalloon(List<BalloonTaskSuite> taskSuite) {
        Map<String, BalloonTaskSuite> map = new HashMap<>(taskSuite.size());
        for (BalloonTaskSuite balloonTaskSuite : taskSuite) {
            map.put(balloonTaskSuite.getTaskSuiteId(), balloonTaskSuite);
        }
        return map;
    }

    /**
     * Для каждого хвоста публикует его, загружает данные его наборов заданий
     * и затем публикует собранные из них элементы.
     */
    private Observable processTailSuitesUpdatesPublished(Observable updates) {
        // Only the first tail list decides which suites are fetched; later lists reuse that
        // result.
        Single tailTaskSuitesSingle = updates
                .firstOrError()
                .map(tailItems -> PinTaskSuitesTailItem.toTaskSuiteIds((Iterable) tailItems))
                .flatMap(ids -> loadTailTaskSuites((List<String>) ids));

        Single<List<PinTaskSuitesTailItem>> tailSingle =
                updates
                        .firstOrError();

        // Errors here, like those from loading suites, are not caught below and end the returned
        // stream.
        Completable tailPublishCompletable =
                tailSingle
                        .flatMapCompletable(tailViewManager::setTail);

        Observable<Unit> unitObservable = tailPublishCompletable
                .toSingleDefault(Unit.INSTANCE)
                .toObservable();

        // combineLatest emits only after the suites are loaded and the first tail is shown, then
        // once per new tail list; switchMapSingle drops a build still running when a newer list
        // arrives.
        return Observable.combineLatest(tailTaskSuitesSingle.toObservable(), updates, unitObservable,
                        (taskSuites, tailItems, unit) -> loadAndPublishTailSuites((List) taskSuites, (List) tailItems, unit))
                .switchMapSingle(tailTask -> (Single) tailTask);
    }

    /**
     * The first argument carries the loaded suites and the second the tail items, as the casts
     * below show.
     */
    private Single loadAndPublishTailSuites(List tailSingle, List singleTailSuites, Unit tailPublishUnit) {
        // The condition is true exactly when the tail item list is empty, and then nothing is
        // built or published.
        if (singleTailSuites.isEmpty() && (tailSingle.isEmpty() || singleTailSuites.isEmpty())) {
            return Single.just(Unit.INSTANCE).subscribeOn(Schedulers.io());
        }

        List<PinTaskSuitesTailItem> tailItems = (List<PinTaskSuitesTailItem>) singleTailSuites;
        List<BalloonTaskSuite> taskSuites = (List<BalloonTaskSuite>) tailSingle;

        // Errors from building or publishing are reported and answered by removing the tail; if
        // that removal also fails, its error reaches the subscriber.
        return
                Single.fromCallable(() -> buildTaskSuitesItems(tailItems, taskSuites))
                        .flatMapCompletable(this::publishLoadedTailSuites)
                        .onErrorResumeNext(this::onLoadTailSuitesError)
                        .toSingleDefault(Unit.INSTANCE);
    }

    private CompletableSource onLoadTailSuitesError(Throwable error) {
        ErrorReporter.report(InteractorError.LOAD_TAIL_SUITES.wrap(error));
        return tailViewManager.removeTailItems();
    }

    private Single loadTailTaskSuites(List<String> tailSuiteIds) {
        // An empty id list gives an empty list without calling the fetcher, so combineLatest can
        // still proceed.
        if (tailSuiteIds.isEmpty()) {
            return Single.just(Collections.emptyList()).subscribeOn(Schedulers.io());
        } else {

            Single<List<BalloonTaskSuite>> taskSuites = this.detailsFetcher.fetchTaskSuiteDetails(tailSuiteIds).subscribeOn(Schedulers.io());
            return taskSuites;
        }
    }

    public Observable processTailSuitesUpdates(Observable updates) {
        // publish shares one upstream subscription among the firstOrError and combineLatest
        // subscribers in the selector, so a cold source is not started once per subscriber.
        return updates.publish(published -> processTailSuitesUpdatesPublished((Observable) published));
    }

    private CompletableSource publishLoadedTailSuites(List list) {
        CompletableSource ok = this.tailViewManager.setLoadedTailDataAndClearTail(list);
        return ok;
    }
}
