/*
 * Shows a dynamic pricing summary for one or more skills: init drops null entries and hides the
 * layout if none remain, otherwise it derives the distinct skill names, the highest current reward
 * and the highest possible reward for the title view. The details view is shown only when
 * setUp(true) ran before init and the input is a single repeated entry with no null slots. Title
 * and details are built once, so init can be called repeatedly.
 */
package com.yandex.dalveto.androidapp.tasks.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingIntervalData

import java.math.BigDecimal

import com.yandex.dalveto.androidapp.utils.Optional

import decimal.DecimalConverter

class DynamicPricingLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val localizationService: LocalizationService =
        DalvetoApplication.getInjectManager().mainComponent.localizationService
    private val title: DynamicPricingTextView
    private val details: DynamicPricingDetailedView
    private var showDetails = false

    init {
        orientation = VERTICAL
        // The inflated layout's root must be a DynamicPricingTextView, or this cast throws
        // ClassCastException.
        title = View.inflate(getContext(), R.layout.dynamic_pricing_layout, null) as DynamicPricingTextView
        addView(title)
        details = DynamicPricingDetailedView(context, attrs)
        addView(details)
        dividerDrawable = resources.getDrawable(R.drawable.divider, null)
        showDividers = SHOW_DIVIDER_BEGINNING
    }

    /**
     * Wraps a single, possibly null, entry so it takes the list path, where null hides the layout.
     */
    fun init(data: SkillDynamicPricingData?) {
        init(listOf(Optional.ofNullable(data)))
    }

    fun init(data: List<Optional<SkillDynamicPricingData>>?) {
        // Entries whose orNull() is null are dropped; a null, empty or all-null list hides the layout.
        val notEmpty = getNotEmpty(data)
        if (notEmpty.isEmpty()) {
            ViewUtils.updateVisibility(this, GONE)
        } else {
            val skillNames = getUniqueSkillNames(
                notEmpty,
                localizationService
            )
            // An in-bounds entry with no in-bounds interval gives no current price and is skipped;
            // DecimalConverter.ZERO is used when none remain.
            val maxCurrentPrice = notEmpty.mapNotNull { calcReward(it) }.maxOrNull()
                ?: DecimalConverter.ZERO
            // Every entry yields a value here, so the ZERO fallback could only apply to an empty
            // list, which the branch above already excludes.
            val maxPossiblePrice = notEmpty.map { maxPossibleReward(it) }.maxOrNull()
                ?: DecimalConverter.ZERO

            title.init(skillNames, maxCurrentPrice, maxPossiblePrice)

            if (showDetails) {
                val uniqueSkills = notEmpty.toSet()
                // Details need no nulls dropped (same size as data) and all remaining entries
                // equal; for example [a, null] or [a, b] hide them, while [a, a] shows a's
                // details.
                if (notEmpty.size == (data?.size ?: 0) && uniqueSkills.size == 1) {
                    details.init(notEmpty[0])
                    ViewUtils.updateVisibility(details, VISIBLE)
                } else {
                    ViewUtils.updateVisibility(details, GONE)
                }
            } else {
                ViewUtils.updateMaxLines(title, 2)
            }
            ViewUtils.updateVisibility(this, VISIBLE)
        }
    }

    /**
     * Only read inside init, so it takes effect on the next init call.
     */
    fun setUp(showDetails: Boolean) {
        this.showDetails = showDetails
    }

    private fun getNotEmpty(data: List<Optional<SkillDynamicPricingData>>?): List<SkillDynamicPricingData> =
        data
            ?.mapNotNull { it.orNull() }
        ?: emptyList()

    /**
     * Example: default 5 with interval rewards 3 and 8 gives max(5, 8) = 8; with no intervals the
     * default is compared against ZERO.
     */
    private fun maxPossibleReward(data: SkillDynamicPricingData): BigDecimal {
        val maxDynamicIntervalReward = data.getIntervalData().maxByOrNull { it.reward }?.reward
        return maxOf(
            data.defaultRewardPerAssignment,
            maxDynamicIntervalReward ?: DecimalConverter.ZERO
        )
    }


    /**
     * Outside bounds the default is the current price; inside, intervals [out 4, in 6, in 9] give
     * 6, and no in-bounds interval gives null.
     */
    private fun calcReward(data: SkillDynamicPricingData): BigDecimal? {
        if (!data.isInBounds) {
            return data.defaultRewardPerAssignment
        }
        val activeIntervalData = data.getIntervalData().firstOrNull { it.isInBounds } ?: return null
        return activeIntervalData.reward
    }

    private fun getUniqueSkillNames(
        notEmptyData: List<SkillDynamicPricingData>,
        localizationService: LocalizationService
    ): Set<String> {
        // Repeated names collapse, so two entries for one skill give one name and the title picks
        // its singular string.
        return notEmptyData.map { it.getSkillName(localizationService) }.toSet()
    }

    fun hide() {
        ViewUtils.updateVisibility(this, GONE)
    }
}
