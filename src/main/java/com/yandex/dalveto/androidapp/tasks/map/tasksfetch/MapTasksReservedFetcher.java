/*
 * Builds map pins for the worker's active assignments from locally stored data only. fetchTasks
 * zips two streams: the balloon stream and the display mode derived from settings and zoom.
 * Balloons come from loading active assignments, loading their pools by pool id, and keeping
 * assignments whose pool exists and passes shouldAddTaskPinToMap. While doing so it refills the
 * shared task fetcher's quota and assignment mappings, then clusters the result by zoom.
 * Dependencies are injected from WorkerComponent in the constructor, so they are set before any
 * fetch method can run.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import kotlin.Unit;

import android.util.LongSparseArray;
import android.util.Pair;

import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapLeafBalloon;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.tasks.common.PoolType;
import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfo;
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuiteItemData;
import com.yandex.dalveto.androidapp.tasks.reserved.BalloonsClusterizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;

public class MapTasksReservedFetcher extends MapTasksFetcher {

    /**
     * Upper zoom bound handed to BalloonsClusterizer together with the current zoom.
     */
    private static final int MAX_ZOOM = 18;

    CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;

    AssignmentExecutionRepository assignmentExecutionRepository;

    TaskSuitePoolsManager taskSuitePoolsManager;

    TaskSuitePoolProvider taskSuitePoolProvider;

    SettingsInteractor settingsInteractor;

    /**
     * The fields below stay null until this inject call returns, so nothing may use them earlier
     * in construction.
     */
    public MapTasksReservedFetcher(WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    @Override
    public Single fetchTasks(final RegionVisibilityInfo regionVisibilityInfo) {

        // Zoom is read once and used both for clustering and for the display mode, so the two
        // parts of the result agree.
        final float zoom = regionVisibilityInfo.getZoom();

        // Emits only when both streams succeed, and an error in either fails the whole result. The
        // muted error is always null and the price filter flag always false.
        return Single.zip(
                fetchBalloons(zoom, regionVisibilityInfo.getInClusterDistance()),
                fetchDisplayMode(settingsInteractor, zoom),
                (balloons, displayMode) -> new MapFetchResult((List<MapBalloon>) balloons, regionVisibilityInfo, null, displayMode, false)
        );
    }

    @Override
    public Single fetchTaskSuiteItemData(Collection<Long> poolIds) {

        return taskSuitePoolProvider.loadPoolsLocal(poolIds).map(loadedPools -> {
            // Capacity is preset to the number of loaded pools; the array grows if needed.
            LongSparseArray<PinTaskSuiteItemData> tsidData = new LongSparseArray<>(loadedPools.size());
            for (final TaskSuitePool pool : loadedPools) {
                buildTaskSuiteItemDataTo(tsidData, pool, null);
            }
            return tsidData;
        });
    }

    @Override
    public Single fetchTaskSuiteDetails(Collection<String> ids) {

        // Reserved tasks need no remote details, so the result is an empty list for any ids,
        // including an empty or null collection.
        return Single.just(Collections.emptyList());
    }

    private Single fetchPools(Set<Long> taskSuitePoolIds) {

        return taskSuitePoolProvider.loadPoolsLocal(taskSuitePoolIds).map(pools -> asLongSparseArrayByPoolId(pools));
    }

    private LongSparseArray<TaskSuitePool> asLongSparseArrayByPoolId(List<TaskSuitePool> pools) {

        // Keyed by pool id, so if two pools share an id, the one later in the list replaces the
        // earlier one.
        LongSparseArray<TaskSuitePool> tsidPools = new LongSparseArray<>(pools.size());

        for (TaskSuitePool pool : pools) {
            tsidPools.put(pool.getPoolId(), pool);
        }

        return tsidPools;
    }

    private Single fetchBalloons(float zoom, double inClusterDistance) {

        // The pools are loaded after the assignments because their ids come from the assignment
        // list. The pair carries both lists into the next step.
        return fetchAssignments()
                .flatMap(assignments ->
                        fetchPools(AssignmentExecution.toPoolIds((List<AssignmentExecution>) assignments))
                                .map(pools -> Pair.create(assignments, pools))
                )
                .map(value -> {
                    final Pair pair = (Pair) value;
                    final List<AssignmentExecution> assignments = (List<AssignmentExecution>) pair.first;
                    final LongSparseArray<TaskSuitePool> pools = (LongSparseArray<TaskSuitePool>) pair.second;
                    // Sized for the worst case; skipped assignments simply leave capacity unused.
                    final ArrayList<MapLeafBalloon> balloons = new ArrayList<>(assignments.size());

                    // Refill info about assignments and quota left to fetch tasks
                    updateTaskFetcher(taskFetcher -> {
                        // Cleared first so that assignments no longer active do not keep stale
                        // mappings.
                        taskFetcher.resetTaskSuiteAssignments();
                        for (AssignmentExecution assignment : assignments) {
                            // A null result, meaning no locally loaded pool for this id, causes
                            // the assignment to be skipped entirely: no quota update and no pin.
                            final TaskSuitePool pool = pools.get(assignment.getPoolId());
                            if (pool != null && pool.shouldAddTaskPinToMap(commonTaskDerivedDataResolver)) {
                                taskFetcher.updateProjectQuotaMapping(pool.getProjectId(), pool.getProjectAssignmentsQuotaLeft());
                                taskFetcher.updateTaskSuiteAssignmentMapping(assignment.getTaskSuiteId(), assignment);
                                // The balloons list is filled inside this callback and returned on
                                // the next step. It holds entries only if updateTaskFetcher has
                                // run the callback by then.
                                balloons.add(createMapLeafBalloon(assignment, pool));
                            }
                        }
                        return Unit.INSTANCE;
                    });
                    return balloons;
                })
                .map(balloons -> clusterize((ArrayList<MapLeafBalloon>) balloons, inClusterDistance, zoom))
                .doOnSuccess(balloons -> updateVisibleTaskSuitesIds((List) balloons));
    }

    private MapLeafBalloon createMapLeafBalloon(AssignmentExecution assignment, TaskSuitePool pool) {
        return new MapLeafBalloon(
                zeroIfNull(assignment.getLatitude()),
                zeroIfNull(assignment.getLongitude()),
                true,
                createBalloonTaskSuite(assignment, pool));
    }

    private BalloonTaskSuite createBalloonTaskSuite(AssignmentExecution assignment, TaskSuitePool pool) {

        String poolType = pool.getLightweightTec().poolType(commonTaskDerivedDataResolver);
        // A pool with no type string yields a null PoolType rather than calling PoolType.from.
        PoolType type = poolType == null ? null : PoolType.from(poolType);
        return new BalloonTaskSuite(
                assignment.getTaskSuiteId(),
                pool.getPoolId(),
                assignment.getProjectId(),
                pool.getLightweightTec().getTitle(),
                assignment.getTaskSuiteTitle(),
                assignment.getTaskSuiteDescription(),
                assignment.getReward(),
                type,
                pool.getLang(),
                pool.getLightweightTec().getRequesterInfo().getName(),
                pool.getAcceptanceDetails().getAverageAcceptancePeriodDays());
    }

    private double zeroIfNull(Double v) {
        // A missing coordinate becomes 0.0. For example, an assignment with a null latitude and
        // longitude is pinned at (0, 0).
        return v == null ? 0. : v;
    }

    private Single fetchAssignments() {
        return assignmentExecutionRepository.loadActiveAssignments();
    }

    private List<MapBalloon> clusterize(ArrayList<MapLeafBalloon> balloons, double inClusterDistance, double zoom) {
        return BalloonsClusterizer.clusterize(balloons,
                inClusterDistance, zoom, MAX_ZOOM);
    }
}
