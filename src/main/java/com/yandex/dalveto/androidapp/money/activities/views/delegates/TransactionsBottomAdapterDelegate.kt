/*
 * Shows a static row for TransactionsBottomViewModel items: the delegate inflates the layout and
 * binds nothing.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R

class TransactionsBottomAdapterDelegate : AdapterDelegate(R.layout.listitem_transactions_bottom) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return TransactionsBottomViewHolder(itemView)
    }

    override fun isForListItem(item: Any): Boolean = item is TransactionsBottomViewModel

    /**
     * Left empty because the item carries only an id; everything the row shows comes from its
     * layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {

    }

    private class TransactionsBottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
