/*
 * Fetches the available task suites for a visible map region and prepares the data for their pins.
 * fetchTasks zips a balloon request with the pin display mode and an expired-assignment update.
 * The balloon request is filtered by the selected pool ids, the minimum reward and the preferred
 * languages. The fetch then rebuilds the task-suite-to-assignment mapping through
 * updateTaskFetcher before it emits. Pool metadata and dynamic pricing are cached per pool id in
 * concurrent maps and reused by fetchTaskSuiteItemData. The pool filter comes from setPoolIds and
 * is read when each fetch subscribes.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import kotlin.Unit;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.plugins.EnvironmentPlugins;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequests;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfo;
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuiteItemData;

import kotlin.collections.CollectionsKt;

import rx.ConcurrentOperators;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import kotlin.comparisons.ComparisonsKt;

import java.util.concurrent.ConcurrentHashMap;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.yandex.dalveto.androidapp.utils.Optional;

import decimal.DecimalConverter;

import org.jetbrains.annotations.NotNull;

import vd.VisibleRegion;
import com.yandex.mapkit.geometry.Point;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public class MapAvailableTasksFetcher extends MapTasksFetcher {

    @Inject
    TaskSuitePoolAPIRequests taskSuitePoolAPIRequests;
    @Inject
    TaskSuitePoolsManager taskSuitePoolsManager;
    @Inject
    TaskSuiteExecutionsApiRequests taskSuiteExecutionsApiRequests;
    @Inject
    DynamicPricingDataProvider dynamicPricingDataProvider;
    @Inject
    AssignmentManager assignmentManager;
    @Inject
    AssignmentExecutionRepository assignmentExecutionRepository;
    @Inject
    SettingsInteractor settingsInteractor;
    @Inject
    WorkerPrefs workerPrefs;
    @Inject
    LanguagesInteractor languagesInteractor;

    /**
     * Replaced as a whole by setPoolIds and read once per subscription in fetchBalloons, so
     * volatile is enough to make a new collection visible to the io thread.
     */
    private volatile Collection<Long> poolIds;
    /**
     * An empty Optional marks a pool that was requested but not returned, so later lookups skip it
     * instead of asking the server again. No code here removes entries.
     */
    private final Map<Long, Optional<TaskSuitePool>> poolsCache = new ConcurrentHashMap<>();
    /**
     * Holds the provider result per pool id, including empty results, so a pool without pricing is
     * not requested twice.
     */
    private final Map<Long, Optional<SkillDynamicPricingData>> pricingCache = new ConcurrentHashMap<>();
    private final MapTasksReservedFetcher reservedFetcher;

    public MapAvailableTasksFetcher(@NonNull WorkerComponent workerComponent, MapTasksReservedFetcher reservedFetcher) {
        workerComponent.inject(this);

        this.reservedFetcher = reservedFetcher;
        // Starts as an empty list, so a fetch made before setPoolIds passes an empty collection
        // rather than null.
        this.poolIds = Collections.emptyList();
    }

    private Single<BalloonsFetchResult> fetchBalloons(final VisibleRegion boundsToFetch, final float zoom) {
        // Deferred so the pool ids, minimum reward and languages are read at subscription time,
        // not when the Single is built.
        return Single.defer(() -> {
            // Local snapshot of the volatile field, so one request uses a single consistent
            // collection.
            final Collection<Long> poolIds = this.poolIds;
            final Point northWestPoint = boundsToFetch.getFirstCorner();
            final Point southEastPoint = boundsToFetch.getSecondCorner();

            final BigDecimal minTaskSuiteReward = workerPrefs.getMinAssignmentReward();
            // The zoom is truncated toward zero by the int cast, e.g. 14.7 becomes 14.
            return taskSuiteExecutionsApiRequests.taskSuiteExecutions(
                    poolIds,
                    northWestPoint.getLatitude(),
                    northWestPoint.getLongitude(),
                    southEastPoint.getLatitude(),
                    southEastPoint.getLongitude(),
                    (int) zoom,
                    minTaskSuiteReward,
                    languagesInteractor.getPreferredTaskLanguageIds()
            );
        })
                .doOnSuccess(mapBalloons -> {
                    // Starting at zero means an empty balloon list stores zero as the max reward.
                    // Balloons with max rewards 1.5 and 3 store 3.
                    BigDecimal maxReward = DecimalConverter.ZERO;

                    for (MapBalloon mapBalloon : mapBalloons) {
                        maxReward = ComparisonsKt.maxOf(maxReward, mapBalloon.getMaxReward());
                    }
                    updateMaxReward(maxReward);
                })
                .map(BalloonsFetchResult::success)
                .onErrorResumeNext(throwable -> {
                    // Non-fatal categories become a result that carries the throwable, so the zip
                    // in fetchTasks still emits with the error attached. Any other category fails
                    // the whole fetch.
                    final ErrorCategory errorCategory = DalvetoAppException.extractCode(throwable);
                    if (ErrorCategory.NON_FATAL.contains(errorCategory)) {
                        return Single.just(BalloonsFetchResult.error(throwable));
                    } else {
                        return Single.error(throwable);
                    }
                });

    }

    /**
     * Try to find pricing of the pool in the {@link #pricingCache}, if there is no - load it with
     * {@link #dynamicPricingDataProvider} and save to the cache.
     *
     * @param taskSuitePool pool for which dynamic pricing should be loaded
     * @return Single with the actual dynamic pricing or none if there is no pricing for the pool
     */
    private Single<Optional<SkillDynamicPricingData>> fetchDynamicPricingData(final TaskSuitePool taskSuitePool) {
        return Single.defer(() -> {
            // A null entry means the pool was never loaded. A cached empty Optional is returned as
            // is.
            final Optional<SkillDynamicPricingData> cachePricingEntry = pricingCache
                    .get(taskSuitePool.getPoolId());

            if (cachePricingEntry != null) {
                return Single.just(cachePricingEntry);
            }

            // Two subscriptions for the same pool made before the first load completes will both
            // call the provider. The later result overwrites the earlier one in the cache.
            return dynamicPricingDataProvider.provide(taskSuitePool)
                    .doOnSuccess(pricing -> pricingCache.put(taskSuitePool.getPoolId(), pricing));
        });
    }

    private Single<List<TaskSuitePool>> fetchPoolsFromCache(Collection<Long> poolIds) {
        // Ids with no cache entry are turned into an empty Optional and then go through the same
        // PoolOrEmptyMapper path as a cached entry. The Maybe that results may yield no pool.
        return Observable.fromIterable(poolIds).flatMapMaybe(poolId -> {
            final Optional<TaskSuitePool> poolEntry = poolsCache
                    .get(poolId);
            return (poolEntry == null ? Optional.<TaskSuitePool>empty() : poolEntry).map(new PoolOrEmptyMapper())
                    .orElse(Maybe.empty());
        }).toList();
    }

    private Single<List<TaskSuitePool>> fetchPoolsFromCloudSeparately(Collection<Long> poolIds) {
        // concatMapMaybe sends one request per id, one after another. A DOES_NOT_EXIST error drops
        // only that id, while any other error fails the whole list.
        return Observable.fromIterable(poolIds)
                .concatMapMaybe(poolId -> taskSuitePoolAPIRequests.fetchById(poolId, languagesInteractor.getPreferredTaskLanguageIds())
                        .toMaybe()
                        .onErrorResumeNext((error) -> {
                            if (isDoesNotExistsError(error)) {
                                return Maybe.empty();
                            } else {
                                return Maybe.error(error);
                            }
                        }))
                .toList();
    }

    private Single<MapFetchResult> fetchReservedTasks(RegionVisibilityInfo regionVisibilityInfo) {
        return reservedFetcher.fetchTasks(regionVisibilityInfo);
    }

    private Single<List<TaskSuitePool>> fetchTaskSuitePools(final Collection<Long> poolIds) {
        // Only ids absent from the cache are requested. For ids {1,2,3} with 1 cached, {2,3} are
        // refreshed. If nothing is missing, the filter yields an empty Maybe, the Completable
        // finishes at once and the pools are read straight from the cache.
        return findMissingPoolsInCache(poolIds)
                .filter(missingPoolIds -> !missingPoolIds.isEmpty())
                .flatMapCompletable(this::refreshPoolsInCache)
                .andThen(fetchPoolsFromCache(poolIds));
    }

    /**
     * An id cached as empty counts as present here, so it is not fetched again.
     */
    private Single<List<Long>> findMissingPoolsInCache(Collection<Long> poolIds) {
        return Observable.fromIterable(poolIds)
                .filter(poolId -> !poolsCache.containsKey(poolId))
                .toList();
    }

    private boolean isDoesNotExistsError(Throwable error) {
        return DalvetoAppException.extractCode(error) == ErrorCategory.DOES_NOT_EXIST;
    }

    /**
     * True only when the saved minimum reward is positive. The result is reported to
     * MapFetchResult.
     */
    private boolean isPriceFiltered() {
        return DecimalConverter.isPositive(workerPrefs.getMinAssignmentReward());
    }

    /**
     * Загружаем необходимые пулы в {@link #poolsCache}
     * @param poolIds - идентификаторы пулов для обновления данных
     * @return - пустой {@link Completable}
     */
    private Completable refreshPoolsInCache(Collection<Long> poolIds) {
        // Batch request first. If the batch fails with DOES_NOT_EXIST, the ids are fetched one by
        // one, so pools that do exist still load.
        return taskSuitePoolAPIRequests.fetchByIds(poolIds, languagesInteractor.getPreferredTaskLanguageIds())
                .onErrorResumeNext(error -> {
                    if (isDoesNotExistsError(error)) {
                        return fetchPoolsFromCloudSeparately(poolIds);
                    } else {
                        return Single.error(error);
                    }
                })
                .map(taskSuitePools -> CollectionsKt.associateBy(taskSuitePools, TaskSuitePool::getPoolId))
                .doOnSuccess(pools -> {
                    updateTaskFetcher(editor -> {
                        // Loops over the requested ids rather than the returned pools, so an id
                        // missing from the response is cached as empty. For a request of {2,3}
                        // that returns only 2, pool 3 is stored as empty.
                        for (final Long poolId : poolIds) {
                            final TaskSuitePool pool = pools.get(poolId);
                            poolsCache.put(poolId, Optional.ofNullable(pool));

                            if (pool != null) {
                                // Each pool that was found also refreshes the remaining assignment
                                // quota recorded for its project.
                                editor.updateProjectQuotaMapping(pool.getProjectId(),
                                        pool.getProjectAssignmentsQuotaLeft());
                            }
                        }

                        return Unit.INSTANCE;
                    });
                }).ignoreElement();
    }

    private Completable updateAssignments(final List<MapBalloon> result) {
        return assignmentExecutionRepository
                .loadActualAssignmentsByTaskSuiteId()
                .doOnSuccess(activeAssignmentPerTaskSuiteId -> {
                    this.updateTaskFetcher(editor -> {
                        // Cleared before refilling, so task suites that no longer have an active
                        // assignment lose their mapping.
                        editor.resetTaskSuiteAssignments();

                        for (final AssignmentExecution assignmentExecution : activeAssignmentPerTaskSuiteId.values()) {
                            editor.updateTaskSuiteAssignmentMapping(
                                    assignmentExecution.getTaskSuiteId(), assignmentExecution);
                        }

                        return Unit.INSTANCE;
                    });

                    // Runs after the assignment mapping is rebuilt, with the balloons of the
                    // current result.
                    updateVisibleTaskSuitesIds(result);
                }).ignoreElement();
    }

    private void updateMaxReward(BigDecimal maxReward) {
        workerPrefs.setMaxAssignmentReward(maxReward);
    }

    @Override
    public Single fetchTaskSuiteDetails(Collection<String> taskSuiteIds) {
        return taskSuiteExecutionsApiRequests
                .taskSuiteExecutionDetails(taskSuiteIds, true, languagesInteractor.getPreferredTaskLanguageIds());
    }

    @Override
    public Single<LongSparseArray<PinTaskSuiteItemData>> fetchTaskSuiteItemData(Collection<Long> poolIds) {
        // Pools come from the cache, after any missing ones are loaded. Pricing is then resolved
        // per pool with at most EnvironmentPlugins.maxConcurrency() lookups at once, and every
        // pair is folded into one LongSparseArray.
        return ConcurrentOperators.flatMapSingleWithConcurrency(
                fetchTaskSuitePools(poolIds)
                        .flatMapObservable(Observable::fromIterable),
                EnvironmentPlugins.maxConcurrency(),
                taskSuitePool -> fetchDynamicPricingData(taskSuitePool)
                        .map(skillDynamicPricingDataOptional ->
                                new PoolWithPricing(
                                        taskSuitePool,
                                        skillDynamicPricingDataOptional.orNull()
                                )
                        )
        )
                .reduce(new LongSparseArray<>(),
                        (taskSuiteItemDataLongSparseArray, poolWithPricing) -> {
                            // Adds the item data for this pool to the shared array, which the
                            // reducer then hands to the next step.
                            buildTaskSuiteItemDataTo(
                                    taskSuiteItemDataLongSparseArray,
                                    poolWithPricing.pool,
                                    poolWithPricing.pricing
                            );
                            return taskSuiteItemDataLongSparseArray;
                        }
                );
    }

    @Override
    public Single<MapFetchResult> fetchTasks(@NonNull final RegionVisibilityInfo mapBounds) {
        final float zoom = mapBounds.getZoom();

        // Emits only after all three sources succeed. A non-fatal balloon error arrives inside
        // BalloonsFetchResult instead of failing the zip.
        return Single.zip(
                fetchBalloons(mapBounds.getFetchedBounds(), zoom),
                fetchDisplayMode(settingsInteractor, zoom),
                assignmentManager.updateExpiredAssignments(),
                (BalloonsFetchResult balloonsFetchResult, TaskSuitePinDisplayMode displayModeTaskSuiteItem,
                        Long expiredAssignmentsCount) -> new MapFetchResult(
                        balloonsFetchResult.getBalloonsData(),
                        mapBounds,
                        balloonsFetchResult.getThrowable(),
                        displayModeTaskSuiteItem,
                        isPriceFiltered()
                )
        )
                .flatMap(result -> updateAssignments(result.getBalloons()).toSingleDefault(result))
                .doOnSuccess(r -> assignmentManager.scheduleSync(false))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns the value stored by the most recent successful balloon fetch, or whatever
     * WorkerPrefs held before.
     */
    public BigDecimal getMaxReward() {
        return workerPrefs.getMaxAssignmentReward();
    }

    /**
     * Takes effect on the next subscription to fetchTasks, because fetchBalloons reads the field
     * inside its defer block.
     */
    public void setPoolIds(final Collection<Long> poolIds) {
        this.poolIds = poolIds;
    }

    /**
     * Pairs a pool with its pricing, which may be null, so the reduce step receives both as one
     * item.
     */
    private static class PoolWithPricing {
        @NotNull
        final TaskSuitePool pool;
        final SkillDynamicPricingData pricing;

        PoolWithPricing(@NotNull TaskSuitePool pool, SkillDynamicPricingData pricing) {
            this.pool = pool;
            this.pricing = pricing;
        }
    }
}
