/*
 * Renders one pricing sentence from skill names and two rewards. When the current maximum is below
 * the possible maximum, it formats the possible reward into a priced string and bolds that amount;
 * otherwise it uses a non-priced string holding only the skill names. The singular or plural
 * resource is picked by how many skill names there are.
 */
package com.yandex.dalveto.androidapp.tasks.common.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

import java.math.BigDecimal

class DynamicPricingTextView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    private val moneyFormatter =
        DalvetoApplication.getInjectManager().mainComponent.moneyFormatter

    private val typefaceSpan = StyleSpan(Typeface.BOLD)

    fun init(
        skillNames: Set<String>,
        maxCurrentReward: BigDecimal,
        maxPossibleReward: BigDecimal
    ) {
        val skillNamesString = getSkillsEnumerationString(skillNames)

        // Equal rewards such as 5 and 5 take the non-priced branch; only a case like current 3
        // against possible 5 shows the amount.
        if (maxCurrentReward < maxPossibleReward) {
            val rewardString = moneyFormatter.format(maxPossibleReward)
            val resId = if (skillNames.size == 1)
                R.string.dynamic_pricing_priced_single else
                R.string.dynamic_pricing_priced_multiple
            val fullStringSource = context.getString(resId, rewardString, skillNamesString)
            val fullString = SpannableString(fullStringSource)

            // The bold range covers the first occurrence of the formatted reward within the final
            // string.
            val rewardBeginIndex = fullStringSource.indexOf(rewardString)
            val rewardEndIndex = rewardBeginIndex + rewardString.length

            fullString.setSpan(
                typefaceSpan,
                rewardBeginIndex, rewardEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text = fullString
        } else {
            val resId = if (skillNames.size == 1)
                R.string.dynamic_pricing_nonpriced_single else
                R.string.dynamic_pricing_nonpriced_multiple
            val fullString = context.getString(resId, skillNamesString)
            ViewUtils.updateText(this, fullString)
        }
    }

    /**
     * Wraps each name in double quotes, so names A and B become "A", "B"; an empty set gives just
     * two quote marks.
     */
    private fun getSkillsEnumerationString(skillNames: Iterable<String>) =
        "\"" + skillNames.joinToString("\", \"") + "\""
}
