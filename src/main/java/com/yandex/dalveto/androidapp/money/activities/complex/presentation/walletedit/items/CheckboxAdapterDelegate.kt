/*
 * Binds checkbox rows in a RecyclerView list. The delegate claims only ComplexWalletView.Checkbox
 * models and binds its layout once per holder. On each bind it sets the checked state and the HTML
 * text, then sends every user toggle, with the model's id, to the constructor callback.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.ComplexWalletCheckboxItemBinding
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import com.yandex.dalveto.androidapp.utils.setTextHtml

import views.setCheckedState

class CheckboxAdapterDelegate(
    private val onCheckedChangeListener: (id: ComplexWalletViewId, checked: Boolean) -> Unit
) : LayoutAdapterDelegate(R.layout.complex_wallet_checkbox_item) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ViewHolder(itemView)
    }

    override fun isForListItem(item: Any): Boolean {
        return item is ComplexWalletView.Checkbox
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        val model = item as ComplexWalletView.Checkbox
        val binding = (holder as ViewHolder).binding

        binding.checkbox.setCheckedState(model.checked)
        binding.checkboxText.setTextHtml(model.htmlContentRes)
        // The listener is replaced on every bind, so a recycled holder reports toggles under the
        // id of the model bound to it most recently, not an earlier one.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked -> onCheckedChangeListener.invoke(model.id, isChecked) }
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused on each later bind, so views are not
         * looked up again.
         */
        val binding: ComplexWalletCheckboxItemBinding = ComplexWalletCheckboxItemBinding.bind(itemView)
    }
}
