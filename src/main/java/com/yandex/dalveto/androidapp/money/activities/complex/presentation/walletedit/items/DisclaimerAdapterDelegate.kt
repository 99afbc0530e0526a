/*
 * Renders disclaimer rows in the wallet edit list. The delegate accepts only
 * ComplexWalletView.Disclaimer items and binds the layout once per holder. On each bind it fills
 * the text view from the model's HTML content and colors it with the model's color resource.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.ComplexWalletDisclaimerItemBinding
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import com.yandex.dalveto.androidapp.utils.setTextHtml

import ua.holderContext

class DisclaimerAdapterDelegate : LayoutAdapterDelegate(R.layout.complex_wallet_disclaimer_item) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ViewHolder(itemView)
    }

    override fun isForListItem(item: Any) =
        item is ComplexWalletView.Disclaimer

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        val model: ComplexWalletView.Disclaimer = item as ComplexWalletView.Disclaimer
        // The parameter is shadowed by its own cast, so the lines below reach the binding and
        // context of this delegate's holder type.
        val holder = holder as ViewHolder
        val binding = holder.binding
        binding.text.setTextHtml(model.htmlContent)

        // textColor is a color resource id. It is resolved through the holder's context at bind
        // time, so the color follows that context's resources.
        binding.text.setTextColor(holder.holderContext.getColor(model.textColor))
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ComplexWalletDisclaimerItemBinding.bind(itemView)
    }
}
