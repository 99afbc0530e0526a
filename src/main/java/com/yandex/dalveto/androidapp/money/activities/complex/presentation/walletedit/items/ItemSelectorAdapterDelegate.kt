/*
 * Binds selector rows that show a title, the selected entry and an optional icon. When the model
 * is enabled, a touch area is shown and passes the row id and all real items to the constructor
 * callback, so the caller can offer a choice. Disabled rows hide that area and show the text in
 * grey. Icons load through Glide and are cleared when the holder is recycled.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.GlideApp
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.ComplexWalletItemSelectorItemBinding
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletTextSource
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId

import ua.holderContext

class ItemSelectorAdapterDelegate(
    private val onSelectItemClicked: (id: ComplexWalletViewId, items: List<ComplexWalletView.ItemSelector.Item.RealItem>) -> Unit
) : LayoutAdapterDelegate(R.layout.complex_wallet_item_selector_item) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ViewHolder(itemView)
    }

    override fun isForListItem(item: Any) =
        item is ComplexWalletView.ItemSelector

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        val model: ComplexWalletView.ItemSelector = item as ComplexWalletView.ItemSelector
        val binding = (holder as ViewHolder).binding

        // Both branches set visibility and the click listener because holders are reused. A
        // disabled model must not keep a click handler left over from an earlier enabled one.
        if (model.isEnabled) {
            binding.selectItemTouchArea.visibility = View.VISIBLE
            binding.selectItemTouchArea.setOnClickListener {
                onSelectItemClicked(model.id, model.allItems)
            }
        } else {
            binding.selectItemTouchArea.setOnClickListener(null)
            binding.selectItemTouchArea.visibility = View.GONE
        }

        binding.title.setText(model.titleRes)

        // The call runs in ComplexWalletTextSource's scope, which lets setText take the selected
        // item's content directly.
        with(ComplexWalletTextSource) { binding.selectedItem.setText(model.selectedItem.content) }
        if (model.isEnabled) {
            binding.selectedItem.setTextColor(holder.holderContext.getColor(R.color.text_black))
        } else {
            binding.selectedItem.setTextColor(holder.holderContext.getColor(R.color.steel))
        }

        // A Placeholder never shows an icon. A RealItem shows one only when it carries an image.
        when (val selectedItem = model.selectedItem) {
            is ComplexWalletView.ItemSelector.Item.Placeholder -> {
                binding.itemIcon.visibility = View.GONE
            }

            is ComplexWalletView.ItemSelector.Item.RealItem -> {
                val image = selectedItem.image
                if (image != null) {
                    binding.itemIcon.visibility = View.VISIBLE
                    // The fallback resource is used both while loading and on error. The icon
                    // shows it until the URL loads and keeps it if loading fails, replacing any
                    // image left from a recycled row.
                    GlideApp.with(binding.itemIcon)
                        .load(image.imageUrl)
                        .placeholder(image.fallbackRes)
                        .error(image.fallbackRes)
                        .into(binding.itemIcon)
                } else {
                    binding.itemIcon.visibility = View.GONE
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing cancels any pending Glide request for this icon. A slow load started for an
        // earlier item then cannot land in the view after it is rebound.
        GlideApp.with(holder.holderContext).clear((holder as ViewHolder).binding.itemIcon)
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ComplexWalletItemSelectorItemBinding = ComplexWalletItemSelectorItemBinding.bind(itemView)
    }
}
