/*
 * Binds one OtherItem to a list row by setting the section title and the optional attention dot,
 * and passes row clicks to the listener as the OtherSection bound most recently.
 */
package com.yandex.dalveto.androidapp.support.presentation.other

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.tipdot.AttentionTipDot
import com.yandex.dalveto.androidapp.databinding.ListItemOtherBinding
import com.yandex.dalveto.androidapp.support.domain.entities.OtherItem
import com.yandex.dalveto.androidapp.support.domain.entities.OtherSection
import com.yandex.dalveto.androidapp.support.referral.ReferralProgramAttentionTipDot
import com.yandex.dalveto.androidapp.versions.view.NewVersionAvailableAttentionTipDot

class OtherSectionViewHolder(
    private val binding: ListItemOtherBinding,
    clickListener: (OtherSection) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and reused across binds, so a recycled row does not allocate new
     * dots.
     */
    private val newVersionAvailableAttentionTipDot = NewVersionAvailableAttentionTipDot(itemView.context)
    private val referralProgramAttentionTipDot = ReferralProgramAttentionTipDot(itemView.context)

    /**
     * Set in bind; bind must run before any click, because the listener reads this field.
     */
    private lateinit var section: OtherSection

    init {
        // One listener is set for the holder's whole life; it reads section at click time, so a
        // recycled row reports its current section.
        itemView.setOnClickListener {
            clickListener.invoke(section)
        }
    }

    fun bind(item: OtherItem) {
        section = item.section
        binding.textViewSection.text = resolveSectionText(item.section)
        // Only CHECK_UPDATES and REFERRAL get a dot; every other section passes null.
        binding.attentionDot.setValue(resolveSectionDot(item.section))
        // Visibility comes only from dotVisible, independent of whether a dot value was set.
        binding.attentionDot.visibility = if (item.dotVisible) View.VISIBLE else View.GONE
    }

    private fun resolveSectionDot(section: OtherSection): AttentionTipDot? {
        return when (section) {
            OtherSection.CHECK_UPDATES -> newVersionAvailableAttentionTipDot
            OtherSection.REFERRAL -> referralProgramAttentionTipDot
            else -> null
        }
    }

    private fun resolveSectionText(section: OtherSection): String {
        // The when has no else branch, so a new OtherSection constant will not compile until it is
        // given a string here.
        return itemView.resources.getString(
            when (section) {
                OtherSection.SUPPORT -> R.string.support_screen
                OtherSection.REFERRAL -> R.string.others_referral_bonuses_title
                OtherSection.RATE_APP -> R.string.support_rate_app_title
                OtherSection.CHECK_UPDATES -> R.string.new_version_check_updates_button
                OtherSection.ABOUT -> R.string.about
            }
        )
    }
}
