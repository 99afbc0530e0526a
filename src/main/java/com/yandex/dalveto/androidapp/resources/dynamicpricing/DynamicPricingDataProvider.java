/*
 * Builds per-pool summaries of skill-based pricing. provide reads a pool's DynamicPricing on the
 * io scheduler; if it has skill pricing data, processWithSkillValue marks each pricing interval by
 * whether the worker's skill value falls inside it. loadDynamicPricingForPools runs provide for
 * many pools and gathers the results into one list. The only state is the resolver given at
 * construction, which is used to read a pool's training details.
 */
package com.yandex.dalveto.androidapp.resources.dynamicpricing;

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TrainingDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.yandex.dalveto.androidapp.utils.Optional;

import io.reactivex.Maybe;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

@WorkerScope
public class DynamicPricingDataProvider {

    private final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;

    public DynamicPricingDataProvider(CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        this.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }

    /**
     * Returns false for an empty list; otherwise it returns true as soon as processIntervals has
     * marked one interval as in bounds.
     */
    private boolean isAnyInBounds(List<SkillDynamicPricingIntervalData> intervals) {
        for (SkillDynamicPricingIntervalData intervalData : intervals) {
            if (intervalData.isInBounds()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty when the pricing has no skill pricing data, so a pool without a skill rule yields
     * Optional.empty() rather than an error.
     */
    private Optional<SkillDynamicPricingData> provideSkillPricing(TaskSuitePool taskSuitePool, DynamicPricing dynamicPricing) {
        return Optional.ofNullable(dynamicPricing.getSkillPricingData())
                .map(skillPricingData -> processWithSkillValue(taskSuitePool.getPoolId(), dynamicPricing, skillPricingData));
    }

    /**
     * Keeps the input order and stores skillValue in every entry; each interval is checked on its
     * own, so overlapping intervals can both be marked in bounds.
     */
    private List<SkillDynamicPricingIntervalData> processIntervals(List<PricingInterval> intervals, int skillValue) {
        List<SkillDynamicPricingIntervalData> result = new ArrayList<>();
        for (PricingInterval interval : intervals) {
            int from = interval.getFrom();
            int to = interval.getTo();
            result.add(new SkillDynamicPricingIntervalData(from, to, interval.getRewardPerAssignment(),
                    isInBounds(from, to, skillValue), skillValue));
        }
        return result;
    }

    /**
     * Both ends are inclusive: with from 10 and to 20, skill values 10 and 20 are in bounds, while
     * 9 and 21 are not.
     */
    private boolean isInBounds(int fromBound, int toBound, int skillValue) {
        return fromBound <= skillValue && skillValue <= toBound;
    }

    /**
     * Each provide call subscribes on the io scheduler, so the lookups run concurrently and
     * Single.merge emits them as they finish. The list therefore follows completion order, not the
     * order of pools. An empty collection gives an empty list.
     */
    public Single<List<Optional<SkillDynamicPricingData>>> loadDynamicPricingForPools(Collection<TaskSuitePool> pools) {
        List<Single<Optional<SkillDynamicPricingData>>> toPoolSkillDynamicPricing = new ArrayList<>();
        for (TaskSuitePool pool : pools) {
            toPoolSkillDynamicPricing.add(provide(pool));
        }
        return Single.merge(toPoolSkillDynamicPricing).toList();
    }

    /**
     * If the callable returns null, the Maybe completes empty and switchIfEmpty turns that into
     * Optional.empty(). An exception thrown while reading the pool fails the Single.
     */
    public Single<Optional<SkillDynamicPricingData>> provide(TaskSuitePool taskSuitePool) {
        return Maybe.fromCallable(() -> getRegularPoolDynamicPricing(taskSuitePool))
                .subscribeOn(Schedulers.io())
                .map(dynamicPricing -> provideSkillPricing(taskSuitePool, dynamicPricing))
                .switchIfEmpty(Single.just(Optional.empty()));
    }

    /**
     * Training pools take the regular pool's pricing from their training details; other pools read
     * it from the lightweight tec's assignment config. A null result here becomes Optional.empty()
     * in provide.
     */
    private DynamicPricing getRegularPoolDynamicPricing(TaskSuitePool taskSuitePool) {
        TrainingDetails trainingDetails = taskSuitePool.trainingDetails(commonTaskDerivedDataResolver);
        return trainingDetails.isTraining() ? trainingDetails.getRegularPoolDynamicPricing()
                : taskSuitePool.getLightweightTec().getAssignmentConfig().getDynamicPricing();
    }

    private SkillDynamicPricingData processWithSkillValue(long poolId, DynamicPricing dynamicPricing,
                                                          SkillPricingData skillPricingData) {
        long skillId = skillPricingData.getSkillId();
        int skillValue = skillPricingData.getSkillValue();
        String skillName = skillPricingData.getSkillName();
        LocalizedString skillPublicName = skillPricingData.getSkillPublicName();

        BigDecimal defaultRewardPerAssignment = dynamicPricing.getDefaultRewardPerAssignment();
        // A skill value of -1 marks the skill as unknown, and that flag is passed negated as the
        // last constructor argument. The interval checks still run with -1.
        boolean isUnknown = skillValue == -1;

        List<SkillDynamicPricingIntervalData> intervals = processIntervals(dynamicPricing.getIntervals(), skillValue);
        return new SkillDynamicPricingData(poolId, skillId, skillName,
                skillPublicName, skillValue, defaultRewardPerAssignment, intervals, isAnyInBounds(intervals), !isUnknown);
    }

}
