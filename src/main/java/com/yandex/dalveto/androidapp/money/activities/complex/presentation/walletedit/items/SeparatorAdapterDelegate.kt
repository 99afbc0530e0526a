/*
 * Draws a fixed separator row for every ComplexWalletView.Separator item. The layout carries all
 * of its content, so nothing is bound per item.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView

class SeparatorAdapterDelegate : LayoutAdapterDelegate(R.layout.separator_item) {

    override fun isForListItem(item: Any): Boolean =
        item is ComplexWalletView.Separator

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ViewHolder(itemView)
    }

    /**
     * The body is empty because the separator item carries no data to show.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
    }

    /**
     * The holder exists only so that RecyclerView has a concrete ViewHolder type for this layout.
     */
    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
