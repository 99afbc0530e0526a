/*
 * Computes summary values over a group of task suite pools: the newest pool start time, reward and
 * average-acceptance-period ranges, a max-duration range, the list of pool ids and whether any
 * pool has active assignments. from() is the only way to build it; the private constructor wraps
 * each calculation in a Lazy over the same pools, and each public getter returns that Lazy's
 * value. Every calculation walks the pools again, so the Iterable must allow repeated iteration.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group;

import com.yandex.dalveto.androidapp.common.Range;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.utils.CalculationUtils;
import com.yandex.dalveto.androidapp.utils.Function;
import com.yandex.dalveto.androidapp.utils.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Ленивые подсчёты для TaskSuitePoolsGroup
 */
public class LazyValuesCalculations {

    private final Lazy<Boolean> hasActiveAssignments;
    private final Lazy<Range<Double>> averageAcceptancePeriodDaysRange;
    private final Lazy<Range<Long>> maxDurationSecondsRange;
    private final Lazy<Long> newestPoolStartedAt;
    private final Lazy<Range<Double>> rewardRange;
    private final Lazy<Collection<Long>> poolIds;

    /**
     * @param pools Данные для подсчётов
     */
    private LazyValuesCalculations(final Iterable<TaskSuitePool> pools) {

        // Each lambda captures the pools argument itself rather than a copy, so a value reflects
        // the pools' contents at the moment its calculation runs.
        newestPoolStartedAt = Lazy.of(() -> calcNewestPoolStartedAt(pools));
        rewardRange = Lazy.of(() -> calcRange(pools, taskSuitePool -> taskSuitePool.getLightweightTec().getAssignmentConfig().getReward()));
        averageAcceptancePeriodDaysRange = Lazy.of(() -> calcRange(pools, taskSuitePool -> taskSuitePool.getAcceptanceDetails().getAverageAcceptancePeriodDays()));
        maxDurationSecondsRange = Lazy.of(() -> calcMaxDurationRange(pools));
        poolIds = Lazy.of(() -> calcPoolIds(pools));
        hasActiveAssignments = Lazy.of(() -> checkActiveAssignments(pools));
    }

    private static Range<Long> calcMaxDurationRange(Iterable<TaskSuitePool> taskSuitePools) {
        Function<TaskSuitePool, Long> getMaxDurationSeconds = pool -> pool.getLightweightTec().getAssignmentConfig().getMaxDurationSeconds();
        Long minDuration = CalculationUtils.calcMin(taskSuitePools, getMaxDurationSeconds);
        Long maxDuration = CalculationUtils.calcMax(taskSuitePools, getMaxDurationSeconds);
        // The boxed Longs are compared with equals: if every pool allows 120 seconds the result is
        // Range(120), durations 60 and 300 give Range(60, 300), and a null min or max from
        // CalculationUtils yields null.
        return minDuration != null && maxDuration != null ?
                minDuration.equals(maxDuration) ? new Range<>(minDuration) : new Range<>(minDuration, maxDuration) : null;
    }

    private Long calcNewestPoolStartedAt(Iterable<TaskSuitePool> taskSuitePools) {
        Long newestDate = null;

        for (TaskSuitePool taskSuitePool : taskSuitePools) {
            Long poolStartedAtDate = taskSuitePool.getLightweightTec().getPoolStartedAt();
            // Pools without a start time are skipped, and the result stays null until one pool has
            // it. The first value is maxed against 0L, so start times null, 100 and 50 give 100,
            // and any non-null result is at least 0.
            newestDate = poolStartedAtDate != null ? Math.max(newestDate != null ? newestDate : 0L, poolStartedAtDate) : newestDate;
        }

        return newestDate;
    }

    private Collection<Long> calcPoolIds(Iterable<TaskSuitePool> taskSuitePools) {
        List<Long> poolIds = new ArrayList<>();

        for (TaskSuitePool taskSuitePool : taskSuitePools) {
            // Adds one id per pool in iteration order and keeps duplicates; a new list is built on
            // each run.
            poolIds.add(taskSuitePool.getPoolId());
        }

        return poolIds;
    }

    private Range<Double> calcRange(Iterable<TaskSuitePool> taskSuitePools, Function<TaskSuitePool, Double> transform) {
        Double min = CalculationUtils.calcMin(taskSuitePools, transform);
        Double max = CalculationUtils.calcMax(taskSuitePools, transform);
        return min != null && max != null ?
                Math.abs(max - min) < 0.00001 ? new Range<>(min) : new Range<>(min, max) : null;
    }

    private Boolean checkActiveAssignments(Iterable<TaskSuitePool> taskSuitePools) {
        for (TaskSuitePool taskSuitePool : taskSuitePools) {
            // Stops at the first pool whose active assignments are not empty; an empty pool group
            // returns false.
            if (!taskSuitePool.getActiveAssignments().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static LazyValuesCalculations from(final Iterable<TaskSuitePool> pools) {
        return new LazyValuesCalculations(pools);
    }

    public Range<Double> getAverageAcceptancePeriodDaysRange() {
        return averageAcceptancePeriodDaysRange.get();
    }

    public Range<Long> getMaxDurationSecondsRange() {
        return maxDurationSecondsRange.get();
    }

    public Long getNewestPoolStartedAt() {
        return newestPoolStartedAt.get();
    }

    public Collection<Long> getPoolIds() {
        return poolIds.get();
    }

    public Range<Double> getRewardRange() {
        return rewardRange.get();
    }

    public Boolean hasActiveAssignments() {
        return hasActiveAssignments.get();
    }

}
