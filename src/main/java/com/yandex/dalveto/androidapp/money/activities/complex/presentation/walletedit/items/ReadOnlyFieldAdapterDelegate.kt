/*
 * Shows a titled read-only value with an optional info icon that opens a tooltip containing the
 * item's hint. The delegate keeps one list of open tooltips shared by all its holders. Opening a
 * new tooltip first closes the existing ones, and the owner can call closeAllTooltips to dismiss
 * them all.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.ViewTooltip
import com.yandex.dalveto.androidapp.databinding.ComplexWalletReadOnlyFieldBinding
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import ua.holderContext as viewHolderContext

class ReadOnlyFieldAdapterDelegate : LayoutAdapterDelegate(R.layout.complex_wallet_read_only_field) {

    override fun isForListItem(item: Any): Boolean =
        item is ComplexWalletView.ReadOnlyField

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        val field = item as ComplexWalletView.ReadOnlyField
        val binding = (holder as ViewHolder).binding
        binding.title.setText(field.titleRes)
        binding.content.setText(field.content)
        // Visibility and the click listener are set in both branches because holders are recycled.
        // A holder last bound to a field with a hint must not keep its icon or its stale listener.
        if (field.hintRes != null) {
            binding.infoClickableArea.visibility = View.VISIBLE
            binding.infoIcon.visibility = View.VISIBLE
            binding.infoClickableArea.setOnClickListener {
                // This uses the non-immediate close, so at most one tooltip from this list stays
                // open after a click.
                closeAllTooltips(closeNow = false)
                // The tooltip is anchored below the title rather than below the icon.
                tooltips += ViewTooltip
                    .on(binding.title)
                    .applyDefaults(holder.viewHolderContext)
                    .position(ViewTooltip.Position.BOTTOM)
                    .setDescription(field.hintRes)
                    .setButtonListener { v -> closeAllTooltips() }
                    .setButtonText(R.string.tooltip_button_ok)
                    .show()
            }
        } else {
            binding.infoClickableArea.visibility = View.GONE
            binding.infoIcon.visibility = View.GONE
            binding.infoClickableArea.setOnClickListener(null)
        }
    }

    /**
     * This list belongs to the delegate instance, not to a holder, so tooltips opened from any row
     * are tracked together.
     */
    private val tooltips = mutableListOf<ViewTooltip.TooltipView>()

    /**
     * The default closeNow=true is used by the tooltip's OK button. The list is cleared
     * afterwards, so repeated calls do nothing until a new tooltip is added.
     */
    fun closeAllTooltips(closeNow: Boolean = true) {
        tooltips.forEach {
            if (closeNow) {
                it.closeNow()
            } else {
                it.close()
            }
        }
        tooltips.clear()
    }

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ComplexWalletReadOnlyFieldBinding.bind(view)
    }
}
