/*
 * Turns a GroupCommonDataViewModel into the ordered list of label/value rows shown in a task
 * preview's details table. The public build method pulls the needed values from the view model and
 * passes them to a private method that appends rows in a fixed order. Each add method decides for
 * itself whether its row appears: most skip on null input, the age row depends on a flag, and the
 * two reward rows ask RewardUtils. Text comes from Android string resources through the Context,
 * money goes through MoneyFormatter and durations through TimeModule. Rows that take a hint also
 * get the TaskInfoHintController passed into build.
 */
package com.yandex.dalveto.androidapp.task.preview.view;

import android.content.Context;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.Range;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.TimeModule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TaskPreviewDetailsBuilder {
    private final Context context;
    private final LocalizationService localizationService;
    private final MoneyFormatter moneyFormatter;
    private final RewardUtils rewardUtils;

    public TaskPreviewDetailsBuilder(Context context, LocalizationService localizationService,
                                     MoneyFormatter moneyFormatter, RewardUtils rewardUtils) {
        this.context = context;
        this.localizationService = localizationService;
        this.moneyFormatter = moneyFormatter;
        this.rewardUtils = rewardUtils;
    }

    /**
     * Localizes the requester name before it becomes a row value. It also passes the reward range
     * only for training groups, so non-training groups get null and addTrainingTaskReward adds no
     * row. The reward placeholder type chooses the title strings for the two reward rows.
     */
    public List<TaskItem> build(GroupCommonDataViewModel groupDataViewModel, TaskInfoHintController taskInfoHintController) {
        return buildTableItemsList(localizationService.localize(groupDataViewModel.getRequesterName()),
                groupDataViewModel.getAcceptanceRate(),
                groupDataViewModel.getAverageAcceptanceTimeSec(),
                groupDataViewModel.getAverageAcceptancePeriodDaysRange(),
                groupDataViewModel.getMaxDurationSecondsRange(),
                groupDataViewModel.isMayContainAdultContent(),
                groupDataViewModel.isTraining() ? groupDataViewModel.getRewardRange() : null,
                groupDataViewModel.getAverageReward(),
                groupDataViewModel.getMaximumReward(),
                taskInfoHintController,
                DetailsRewardPlaceholderType.fromTaskSuitePoolsGroup(groupDataViewModel));
    }

    /**
     * The order of the add calls is the row order on screen, so moving a call moves its row.
     * Requester is always first, and maximum reward, when shown, is always last.
     */
    private List<TaskItem> buildTableItemsList(String requesterName,
                                               Integer acceptanceRate,
                                               Long averageAcceptanceTimeSec,
                                               Range<Double> averageAcceptancePeriodDaysRange,
                                               Range<Long> maxDurationSecondsRange,
                                               Boolean mayContainAdultContent,
                                               Range<BigDecimal> trainingTaskRewardRange,
                                               BigDecimal averageReward,
                                               BigDecimal maximumReward,
                                               TaskInfoHintController taskInfoHintController,
                                               DetailsRewardPlaceholderType rewardPlaceholderType) {
        List<TaskItem> tableItems = new ArrayList<>();
        addRequester(tableItems, requesterName);
        addMaxDuration(tableItems, maxDurationSecondsRange, taskInfoHintController);
        addAcceptancePeriodDays(tableItems, averageAcceptancePeriodDaysRange);
        addAverageAcceptanceTime(tableItems, averageAcceptanceTimeSec);
        addAcceptanceRate(tableItems, acceptanceRate);
        addAgeLimit(tableItems, mayContainAdultContent);
        addTrainingTaskReward(tableItems, trainingTaskRewardRange);
        addEstimatedReward(tableItems, averageReward, taskInfoHintController, rewardPlaceholderType);
        addMaximumReward(tableItems, averageReward, maximumReward, taskInfoHintController, rewardPlaceholderType);
        return tableItems;
    }

    /**
     * This row is added unconditionally, even when the localized name is null or empty.
     */
    private void addRequester(List<TaskItem> tableItems, String requesterName) {
        tableItems.add(new TaskItem.InfoItem(context.getString(R.string.task_requester_title),
                requesterName));
    }

    /**
     * A null range skips the row. A singular range shows one value formatted from its lower bound,
     * and otherwise the whole range is formatted. The row carries the time-limit hint text for the
     * controller.
     */
    private void addMaxDuration(List<TaskItem> tableItems, Range<Long> maxDuration,
                                final TaskInfoHintController taskInfoHintController) {
        if (maxDuration != null) {
            tableItems.add(
                    new TaskItem.InfoItemWithHint(
                            context.getString(R.string.task_duration_title),
                            maxDuration.isSingular()
                                    ? TimeModule.getShortTimeValue(context, maxDuration.getLower())
                                    : TimeModule.getFormattedRange(context, maxDuration),
                            R.string.task_time_limit_text,
                            taskInfoHintController
                    )
            );
        }
    }

    private void addAcceptancePeriodDays(List<TaskItem> tableItems, Range<Double> averageAcceptancePeriodDays) {
        if (averageAcceptancePeriodDays != null) {
            // Only the upper bound is used, and intValue drops the fraction. For example, a range
            // of 2.0 to 3.7 gives 3. That single count picks the plural form and also fills the
            // placeholder.
            final int days = averageAcceptancePeriodDays.getUpper().intValue();
            tableItems.add(new TaskItem.InfoItem(
                            context.getString(R.string.task_acceptance_period_title),
                            context.getResources().getQuantityString(R.plurals.task_acceptance_period_text, days, days)
                    )
            );
        }
    }

    /**
     * Skips the row when the value is null. Otherwise TimeModule reduces the seconds to the string
     * it returns for the largest duration unit.
     */
    private void addAverageAcceptanceTime(List<TaskItem> tableItems, Long averageAcceptanceTimeSec) {
        if (averageAcceptanceTimeSec != null) {
            String formattedMajorDuration = TimeModule.getFormattedMajorDuration
                    (context, averageAcceptanceTimeSec);
            tableItems.add(new TaskItem.InfoItem(
                            context.getString(R.string.task_average_acceptance_period_title),
                            formattedMajorDuration
                    )
            );
        }
    }

    /**
     * The integer is shown as is with a percent sign appended, for example 85 becomes "85%". The
     * value is not range-checked.
     */
    private void addAcceptanceRate(List<TaskItem> tableItems, Integer acceptanceRate) {
        if (acceptanceRate != null) {
            tableItems.add(new TaskItem.InfoItem(context.getString(R.string.task_acceptance_rate_title),
                    acceptanceRate + "%"));
        }
    }

    private void addAgeLimit(List<TaskItem> tableItems, Boolean mayContainAdultContent) {
        // The Boolean is unboxed here, so a null value throws NullPointerException instead of
        // skipping the row. The row appears only when the value is true.
        if (mayContainAdultContent) {
            tableItems.add(
                    new TaskItem.InfoItem(
                            context.getString(R.string.task_age_limit_title),
                            context.getString(R.string.age_limit)
                    )
            );
        }
    }

    /**
     * A null range means the group is not a training group, and no row is added. A singular range
     * is shown as a single amount from its lower bound, and a wider range through formatRange.
     */
    private void addTrainingTaskReward(List<TaskItem> tableItems, Range<BigDecimal> trainingTaskRewardRange) {
        if (trainingTaskRewardRange != null) {
            String trainingReward = (trainingTaskRewardRange.isSingular()
                    ? moneyFormatter.format(trainingTaskRewardRange.getLower())
                    : moneyFormatter.formatRange(trainingTaskRewardRange));
            tableItems.add(
                    new TaskItem.InfoItem(
                            context.getString(R.string.task_training_pool_reward),
                            trainingReward)
            );
        }
    }

    /**
     * Whether the row appears is left entirely to RewardUtils. The title resource comes from the
     * placeholder type, and the value is the average reward formatted as money with a per-hour
     * hint.
     */
    private void addEstimatedReward(final List<TaskItem> tableItems, final BigDecimal averageReward,
                                    final TaskInfoHintController taskInfoHintController,
                                    final DetailsRewardPlaceholderType detailsRewardPlaceholderType) {
        if (rewardUtils.shouldShowEstimatedReward(averageReward)) {
            tableItems.add(new TaskItem.InfoItemWithHint(
                    context.getString(detailsRewardPlaceholderType.getAverageRewardResource()),
                    moneyFormatter.format(averageReward),
                    R.string.task_average_earning_per_hour_text,
                    taskInfoHintController));
        }
    }

    /**
     * The visibility check also receives the average reward, so RewardUtils can decide from both
     * amounts together. Only the maximum reward is formatted into the row.
     */
    private void addMaximumReward(final List<TaskItem> tableItems, final BigDecimal averageReward,
                                  final BigDecimal maximumReward, final TaskInfoHintController taskInfoHintController,
                                  final DetailsRewardPlaceholderType detailsRewardPlaceholderType) {
        if (rewardUtils.shouldShowMaximumReward(maximumReward, averageReward)) {
            tableItems.add(new TaskItem.InfoItemWithHint(
                    context.getString(detailsRewardPlaceholderType.getMaxRewardResource()),
                    moneyFormatter.format(maximumReward),
                    R.string.maximum_reward_per_day_text,
                    taskInfoHintController));
        }
    }
}
