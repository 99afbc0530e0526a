/*
 * Renders the header row of the transactions list. The delegate claims TransactionsHeaderViewModel
 * items and attaches the receipts click listener once, when the holder is created. Each bind then
 * only shows or hides the receipts group from the model's flag.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import views.setVisible

class TransactionsHeaderAdapterDelegate(
    private val onViewReceiptsClickListener: View.OnClickListener
) : AdapterDelegate(R.layout.listitem_transactions_header) {

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return TransactionsHeaderViewHolder(
            view
        ).apply {
            // The listener is set at creation rather than on bind, so recycled holders keep it and
            // binding never registers it again.
            viewReceiptsClickableArea.setOnClickListener(onViewReceiptsClickListener)
        }
    }

    override fun isForListItem(item: Any) = item is TransactionsHeaderViewModel

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as TransactionsHeaderViewHolder
        item as TransactionsHeaderViewModel

        // Payloads are ignored, so every bind reapplies the visibility in full.
        holder.groupReceipts.setVisible(item.isReceiptsButtonVisible)
    }

    private class TransactionsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val groupReceipts: Group = view.findViewById(R.id.groupReceipts)
        val viewReceiptsClickableArea: View = view.findViewById(R.id.viewReceiptsClickableArea)
    }

}
