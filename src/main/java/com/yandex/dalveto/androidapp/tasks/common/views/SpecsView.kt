/*
 * Builds a one-line summary of a task's attributes and shows it in a SelfhiddingTextView next to
 * an active-assignments indicator. bind passes its flags to generateSpecsString, which appends
 * each enabled item in a fixed order and puts SEPARATOR only between items. bind then picks
 * between that summary, a bullet-prefixed form and a no-rating fallback, and toggles the
 * indicator. The RewardTextTypeGenerator result is used only for its flags, which suppress the
 * training and pool-type items; the reward text itself is never appended.
 */
package com.yandex.dalveto.androidapp.tasks.common.views

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import java.math.BigDecimal

/**
 * Two spaces, a bullet, two spaces; it is only appended when the builder already holds text, so
 * the summary never starts or ends with it.
 */
private const val SEPARATOR = "  \u2022  "

class SpecsView(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    private val specs: SelfhiddingTextView
    private val activeAssignmentsIndicator: ImageView
    /**
     * Created on first use and then reused by every later bind; the red span covers the whole
     * uppercased string.
     */
    private val adultString by lazy {
        SpannableString(context.getString(R.string.age_limit).uppercase()).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_dark)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    init {
        // Must run before the two lookups below, because they search the children this call
        // attaches to the view.
        inflate(context, R.layout.snippet_specs_view, this@SpecsView)
        specs = findViewById(Ids.top_attributes)
        activeAssignmentsIndicator = findViewById(Ids.active_indicator)
    }

    private fun generateSpecsString(
        rewardRange: Range<BigDecimal>,
        isRewardRangeForNextTaskAfterTraining: Boolean,
        isMapTask: Boolean,
        isAdultOnly: Boolean,
        isTraining: Boolean,
        hasActiveAssignments: Boolean,
        poolType: PoolType?,
        isLabelsFeatureEnabled: Boolean,
    ): CharSequence {
        // Only the isTraining and hasPoolType flags of this result are read below.
        val reward = RewardTextTypeGenerator.generate(rewardRange, isRewardRangeForNextTaskAfterTraining, isTraining, poolType, false)

        return SpannableStringBuilder().apply {
            var spannable: CharSequence

            // The map label is left out whenever the labels feature is enabled.
            if (isMapTask && !isLabelsFeatureEnabled) {
                spannable = context.getString(R.string.map_task)
                append(spannable)
            }

            if (isAdultOnly) {
                if (isNotEmpty()) {
                    append(SEPARATOR)
                }

                spannable = adultString
                append(spannable)
            }

            // The training note is added only when the reward result does not already report
            // training.
            if (isTraining && !reward.isTraining) {
                if (isNotEmpty()) {
                    append(SEPARATOR)
                }

                spannable = context.getString(R.string.have_training)
                append(spannable)
            }

            // A blank or missing pool-type text adds nothing, not even a separator. For example,
            // an adult-only map task with labels disabled and no spec gives the map text,
            // SEPARATOR, then the red age text.
            if (!hasActiveAssignments && !reward.hasPoolType) {
                val spec = poolType?.specText(context).orEmpty()
                if (spec.isNotBlank()) {
                    if (isNotEmpty()) {
                        append(SEPARATOR)
                    }
                    append(spec)
                }
            }
        }
    }

    fun bind(
        rewardRange: Range<BigDecimal>,
        isRewardRangeForNextTaskAfterTraining: Boolean,
        showNoRating: Boolean,
        isMapTask: Boolean,
        isAdultOnly: Boolean,
        isTraining: Boolean,
        hasActiveAssignments: Boolean,
        poolType: PoolType?,
        isLabelsFeatureEnabled: Boolean,
    ) {
        val specsString = generateSpecsString(
            rewardRange = rewardRange,
            isRewardRangeForNextTaskAfterTraining = isRewardRangeForNextTaskAfterTraining,
            isMapTask = isMapTask,
            isAdultOnly = isAdultOnly,
            isTraining = isTraining,
            hasActiveAssignments = hasActiveAssignments,
            poolType = poolType,
            isLabelsFeatureEnabled = isLabelsFeatureEnabled,
        )

        // With active assignments the bullet prefix is added even when the summary is empty,
        // leaving just the bullet.
        if (hasActiveAssignments) {
            specs.init(" \u2022  " + specsString)
        } else {
            // An empty summary is shown as empty when showNoRating is set; otherwise the no-rating
            // string takes its place.
            if (specsString.isNotEmpty() || showNoRating) {
                specs.init(specsString)
            } else {
                specs.init(context.getString(R.string.snippet_no_rating))
            }
        }

        // Shown or hidden together with the bullet prefix, both driven by hasActiveAssignments.
        activeAssignmentsIndicator.updateVisibility(VISIBLE_GONE_TRANSFORMER(hasActiveAssignments))
    }
}
