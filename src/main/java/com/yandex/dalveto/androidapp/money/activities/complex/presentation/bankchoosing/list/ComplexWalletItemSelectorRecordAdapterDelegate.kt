/*
 * Binds one selectable record in a RecyclerView list, showing its icon, its text and a selected
 * mark, and reports taps through onItemClicked. The delegate claims only
 * ComplexWalletItemSelectorRecordViewModel items, and each bind casts both holder and item to
 * those types. A Glide loader fills the icon, and recycling cancels any load still bound to the
 * view.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.list

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.GlideApp
import com.yandex.dalveto.androidapp.GlideRequests
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.databinding.ComplexWalletItemSelectorListItemBinding
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletTextSource
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import ua.holderContext as context

class ComplexWalletItemSelectorRecordAdapterDelegate(
    context: Context,
    val onItemClicked: (ComplexWalletView.ItemSelector.Item.RealItem) -> Unit,
) : AdapterDelegate(R.layout.complex_wallet_item_selector_list_item) {

    /**
     * One Glide request manager, tied to the constructor context, serves every bind.
     */
    private val glide: GlideRequests = GlideApp.with(context)


    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ViewHolder(itemView)
    }

    override fun isForListItem(item: Any): Boolean {
        return item is ComplexWalletItemSelectorRecordViewModel
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as ViewHolder
        item as ComplexWalletItemSelectorRecordViewModel

        with(holder.binding) {
            // The listener is set again on each bind, so a reused row reports the item it shows
            // now rather than an earlier one.
            root.setOnClickListener { onItemClicked(item.item) }
            val image = item.item.image
            // When there is no image, the icon is hidden rather than left with an old picture.
            // When there is one, fallbackRes is shown both while loading and if the load fails.
            if (image != null) {
                itemIcon.isVisible = true
                glide.load(image.imageUrl)
                    .fitCenter()
                    .placeholder(image.fallbackRes)
                    .error(image.fallbackRes)
                    .into(itemIcon)
            } else {
                itemIcon.isVisible = false
            }
            with(ComplexWalletTextSource) { itemName.setText(item.item.content) }
            ViewUtils.updateVisibility(selectedIcon, ViewUtils.VISIBLE_GONE_TRANSFORMER(item.isSelected))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        super.onViewRecycled(holder)
        // Clearing the Glide target stops a slow load from landing in this view after it has been
        // rebound to another item.
        GlideApp.with(holder.context).clear(holder.binding.itemIcon)
    }

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = ComplexWalletItemSelectorListItemBinding.bind(view)

    }
}
