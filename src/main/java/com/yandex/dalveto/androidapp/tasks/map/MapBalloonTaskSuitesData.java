/*
 * Holds one map balloon together with lookup tables for pools, dynamic pricing data, assignments
 * and remaining project quotas, and turns the balloon into pin data for the map. createPinData
 * hands the balloon a select listener. When a pin is selected, that listener turns the balloon's
 * cluster task suites and tail meta infos into list items. Each item is paired with its pool and
 * pricing data, found by pool id, and the items go to the caller's OnTaskSuitesSelectListener. The
 * tables are held by reference and read only at selection time, so items reflect what the tables
 * hold then.
 */
package com.yandex.dalveto.androidapp.tasks.map;

import android.util.LongSparseArray;

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.resources.map.balloon.TaskSuiteMetaInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.tasks.map.pin.OnPinSelectListener;
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinData;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuiteItemData;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesItem;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.OnTaskSuitesSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Provides functional bindings to entities to be shown on map.
 */
public class MapBalloonTaskSuitesData {

    private final MapBalloon balloon;
    /**
     * Keyed by pool id. A suite whose pool id is absent gets a null pool in its item data, since
     * LongSparseArray.get returns null for missing keys.
     */
    private final LongSparseArray<TaskSuitePool> taskSuitePoolByPoolId;
    /**
     * Keyed the same way as the pool table; an absent pool id likewise yields null pricing data.
     */
    private final LongSparseArray<SkillDynamicPricingData> dynamicPricingDataByPoolId;
    /**
     * This map and projectToQuotaLeft are passed whole to every item's data rather than looked up
     * per suite here.
     */
    private final Map<String, AssignmentExecution> taskSuiteIdToAssignment;
    private final Map<Long, Integer> projectToQuotaLeft;

    public MapBalloonTaskSuitesData(
            MapBalloon balloon,
            LongSparseArray<TaskSuitePool> taskSuitePoolByPoolId,
            LongSparseArray<SkillDynamicPricingData> dynamicPricingDataByPoolId,
            Map<String, AssignmentExecution> taskSuiteIdToAssignment,
            Map<Long, Integer> projectToQuotaLeft) {

        this.balloon = balloon;
        this.taskSuitePoolByPoolId = taskSuitePoolByPoolId;
        this.dynamicPricingDataByPoolId = dynamicPricingDataByPoolId;
        this.taskSuiteIdToAssignment = taskSuiteIdToAssignment;
        this.projectToQuotaLeft = projectToQuotaLeft;
    }

    /**
     * Builds one item per balloon task suite, keeping input order; an empty input gives an empty
     * list. The pool and the pricing data are both looked up with the suite's own pool id.
     */
    private List<PinTaskSuitesItem> buildTaskSuitesItems(List<BalloonTaskSuite> balloonTaskSuites) {
        List<PinTaskSuitesItem> items = new ArrayList<>();
        for (BalloonTaskSuite balloonTaskSuite : balloonTaskSuites) {
            PinTaskSuitesItem item = new PinTaskSuitesItem(
                    balloonTaskSuite,
                    new PinTaskSuiteItemData(
                            taskSuitePoolByPoolId.get(balloonTaskSuite.getPoolId()),
                            dynamicPricingDataByPoolId.get(balloonTaskSuite.getPoolId()),
                            taskSuiteIdToAssignment,
                            projectToQuotaLeft
                    )
            );
            items.add(item);
        }
        return items;
    }

    /**
     * Works like the cluster builder, but tail entries carry only a task suite id and a pool id,
     * so each tail item gets the id rather than a full suite.
     */
    private List<PinTaskSuitesTailItem> buildTaskSuitesTailItems(List<TaskSuiteMetaInfo> metaInfos) {
        List<PinTaskSuitesTailItem> items = new ArrayList<>();
        for (TaskSuiteMetaInfo metaInfo : metaInfos) {
            PinTaskSuitesTailItem item = new PinTaskSuitesTailItem(
                    metaInfo.getTaskSuiteId(),
                    new PinTaskSuiteItemData(
                            taskSuitePoolByPoolId.get(metaInfo.getPoolId()),
                            dynamicPricingDataByPoolId.get(metaInfo.getPoolId()),
                            taskSuiteIdToAssignment,
                            projectToQuotaLeft
                    )
            );
            items.add(item);
        }
        return items;
    }

    /**
     * Defers item building until a pin is selected. The lambda captures this object, rebuilds both
     * lists on every selection and passes the selected pin through unchanged.
     */
    private OnPinSelectListener createOnPinSelectListener(OnTaskSuitesSelectListener onTaskSuitesSelectListener) {
        return (clusterTaskSuites, tailTaskSuites, pin) ->
                onTaskSuitesSelectListener.onTaskSuitesSelect(
                        buildTaskSuitesItems(clusterTaskSuites),
                        buildTaskSuitesTailItems(tailTaskSuites),
                        pin);
    }

    /**
     * The radius goes straight to the balloon; this class only adds the listener that attaches
     * pool, pricing, assignment and quota context to selections.
     */
    public TaskSuitePinData createPinData(
            float pinNormalRadius,
            OnTaskSuitesSelectListener onTaskSuitesSelectListener) {

        return balloon.createPinData(
                pinNormalRadius,
                createOnPinSelectListener(onTaskSuitesSelectListener));
    }

    /**
     * Delegates to the balloon, so the ids come from the balloon's suites, not from the keys of
     * the lookup tables.
     */
    public Set<String> getTaskSuiteIds() {
        return balloon.getTaskSuiteIds();
    }
}
