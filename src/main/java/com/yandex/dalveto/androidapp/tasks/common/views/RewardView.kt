/*
 * Custom layout that shows a task group's reward, either as a label such as training or a
 * pool-type text, or as a formatted price with a per-task caption and an optional approximate
 * maximum. The public bind overloads feed one private bind. It hides the whole view when no range
 * is given, asks RewardTextTypeGenerator for a label, and then updates the price text, the maximum
 * reward and the bonus info icon. The last formatted range is cached so that an unchanged price is
 * not formatted again. The formatter and RewardUtils are field-injected in init, so they are set
 * before any bind call.
 */
package com.yandex.dalveto.androidapp.tasks.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.databinding.CommonSnippetRewardBinding
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.task.preview.view.TaskInfoHintController
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.tasks.common.views.RewardTextTypeGenerator.RewardTextType
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import java.math.BigDecimal
import javax.inject.Inject
import decimal.DecimalConverter

class RewardView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * The binding is lazy because the layout is inflated into this view in init, and binding
     * before inflation would find no children.
     */
    private val binding: CommonSnippetRewardBinding by lazy { CommonSnippetRewardBinding.bind(this) }

    /**
     * Holds the last range written to rewardValue. Each bind compares against it to skip
     * reformatting, and it is cleared whenever a label replaces the price, so the next price is
     * always written.
     */
    private var currentRewardRange: Range<BigDecimal>? = null

    @Inject
    lateinit var moneyFormatter: MoneyFormatter
    @Inject
    lateinit var rewardUtils: RewardUtils

    init {
        View.inflate(context, R.layout.common_snippet_reward, this)
        // Injection has to happen here because the lateinit formatter and rewardUtils are read
        // during bind, and reading them unset would throw.
        DalvetoApplication.getInjectManager().mainComponent.inject(this)
    }

    private fun getZeroPriceText(rewardRange: Range<BigDecimal>?,
                                 isRewardRangeForNextTaskAfterTraining: Boolean,
                                 training: Boolean,
                                 poolType: PoolType?,
                                 isDoneTasksView: Boolean): String? {
        val rewardTextType = RewardTextTypeGenerator.generate(
                rewardRange,
                isRewardRangeForNextTaskAfterTraining,
                training,
                poolType,
                isDoneTasksView
        )
        // Only TRAINING, TRAINING_WITH_EXAM and POOL_TYPE produce text. A null result tells
        // updatePriceText to show the price instead.
        return when (rewardTextType) {
            RewardTextType.TRAINING -> context.getString(R.string.training)
            RewardTextType.TRAINING_WITH_EXAM -> context.getString(R.string.training_with_exam)
            RewardTextType.POOL_TYPE -> poolType?.specText(context)
            RewardTextType.POOL_TYPE_OTHER -> null
            RewardTextType.PRICE -> null
        }
    }

    private fun updateMaximumReward(showMaximumReward: Boolean, maximumReward: BigDecimal?) {
        if (showMaximumReward) {
            // A non-null maximum is required when the flag is set. bind guarantees this, since
            // shouldShowMaximumReward returns false for a null maximum.
            require(maximumReward != null) { "'maximumReward' should be non-null if 'showMaximumReward' is true" }
            binding.maximumRewardView.text = "~" + moneyFormatter.format(maximumReward)
            ViewUtils.updateVisibility(binding.maximumRewardViews, View.VISIBLE)
        } else {
            ViewUtils.updateVisibility(binding.maximumRewardViews, View.GONE)
        }
    }

    private fun updatePriceText(currentRewardRange: Range<BigDecimal>,
                                zeroPriceText: String?,
                                training: Boolean,
                                isDoneTasksView: Boolean,
                                showMaximumReward: Boolean,
                                isRewardRangeForNextTaskAfterTraining: Boolean) {
        // In label mode the label is shown while the price and its caption are hidden.
        if (zeroPriceText != null) {
            ViewUtils.updateVisibility(binding.zeroPriceText, View.VISIBLE)
            ViewUtils.updateText(binding.zeroPriceText, zeroPriceText)
            ViewUtils.updateVisibility(binding.rewardValue, View.GONE)
            // The cache is reset so that a later switch back to a price redraws rewardValue, even
            // if the range equals the one shown before the label.
            this.currentRewardRange = null
            ViewUtils.updateVisibility(binding.rewardBottomText, View.GONE)
        } else {
            ViewUtils.updateVisibility(binding.zeroPriceText, View.GONE)
            ViewUtils.updateVisibility(binding.rewardValue, View.VISIBLE)

            // Range equality decides whether the cached text is reused. A single-point range is
            // formatted as one amount; any other range goes through formatRange.
            if (currentRewardRange != this.currentRewardRange) {
                val rewardValueText = if (currentRewardRange.isSingular) {
                    moneyFormatter.format(currentRewardRange.lower)
                } else {
                    moneyFormatter.formatRange(currentRewardRange)
                }
                ViewUtils.updateText(binding.rewardValue, rewardValueText)
                this.currentRewardRange = currentRewardRange
            }

            ViewUtils.updateVisibility(binding.rewardBottomText, View.VISIBLE)
            // The after-training caption is used only for a training group outside the done-tasks
            // view with the flag set. Its argument inserts a line break when the maximum reward is
            // also shown, and is empty otherwise.
            val rewardText = if (isRewardRangeForNextTaskAfterTraining && !isDoneTasksView && training) {
                context.getString(R.string.per_task_after_training, if (showMaximumReward) "\n" else "")
            } else {
                context.getString(R.string.per_task)
            }
            ViewUtils.updateText(binding.rewardBottomText, rewardText)
        }
    }

    /**
     * Binds from a group model and passes the model's averageReward as the estimated reward. The
     * bonus info icon appears only when the caller supports bonuses and the group is UHRS.
     */
    fun bind(groupCommonDataViewModel: GroupCommonDataViewModel,
             isDoneTasksView: Boolean,
             taskInfoHintController: TaskInfoHintController?,
             supportsBonuses: Boolean) {

        bind(
            groupCommonDataViewModel.visibleRewardRangeForUser,
            groupCommonDataViewModel.isRewardRangeForNextTaskAfterTraining,
            groupCommonDataViewModel.maximumReward,
            groupCommonDataViewModel.averageReward,
            groupCommonDataViewModel.isTraining,
            groupCommonDataViewModel.poolType,
            isDoneTasksView,
            taskInfoHintController,
            supportsBonuses && groupCommonDataViewModel.isUHRS
        )
    }

    /**
     * Does nothing without a controller. The hint is anchored to the info icon, with the ancestor
     * found by id task_preview_content as its parent, or null if that ancestor is not a ViewGroup.
     */
    fun showBonusHint(taskInfoHintController: TaskInfoHintController?) {
        taskInfoHintController?.let {
            val anchor = binding.infoIcon
            val parent = ViewUtils.findParentRecursively(binding.root, R.id.task_preview_content) as? ViewGroup
            it.showHint(anchor, R.string.task_bonuses_reward_text, parent)
        }
    }

    /**
     * Binds raw values with no hint controller and with the bonus info icon hidden.
     */
    fun bind(rewardRange: Range<BigDecimal>?,
             isRewardRangeForNextTaskAfterTraining: Boolean,
             maximumReward: BigDecimal?,
             estimatedReward: BigDecimal?,
             training: Boolean,
             poolType: PoolType?,
             isDoneTasksView: Boolean) {
        bind(rewardRange, isRewardRangeForNextTaskAfterTraining, maximumReward, estimatedReward, training, poolType, isDoneTasksView,
            taskInfoHintController = null, showBonusHintIcon = false
        )
    }

    private fun bind(rewardRange: Range<BigDecimal>?,
                     isRewardRangeForNextTaskAfterTraining: Boolean,
                     maximumReward: BigDecimal?,
                     estimatedReward: BigDecimal?,
                     training: Boolean,
                     poolType: PoolType?,
                     isDoneTasksView: Boolean,
                     taskInfoHintController: TaskInfoHintController?,
                     showBonusHintIcon: Boolean) {
        // A null range hides the whole view and returns early, so child views keep whatever state
        // the previous bind left.
        if (rewardRange == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        val zeroPriceText = getZeroPriceText(
                rewardRange,
                isRewardRangeForNextTaskAfterTraining,
                training,
                poolType,
                isDoneTasksView
        )
        // The maximum is shown only when RewardUtils allows it, no label replaced the price, and
        // the upper bound is positive. For example, a range of 0..0 that ends as a price hides a
        // maximum of 5.
        val showMaximumReward = rewardUtils.shouldShowMaximumReward(maximumReward, estimatedReward)
                && zeroPriceText == null
                && DecimalConverter.isPositive(rewardRange.upper)

        updatePriceText(rewardRange, zeroPriceText, training, isDoneTasksView, showMaximumReward, isRewardRangeForNextTaskAfterTraining)
        updateMaximumReward(showMaximumReward, maximumReward)

        binding.infoIcon.visibility = if (showBonusHintIcon) View.VISIBLE else View.GONE
        // The listener is reset on every bind, even when the icon is hidden, so it always captures
        // the latest controller, which may be null.
        binding.infoIcon.setOnClickListener { showBonusHint(taskInfoHintController) }
    }
}
