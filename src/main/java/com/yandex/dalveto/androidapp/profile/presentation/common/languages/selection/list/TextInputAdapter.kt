/*
 * Adapter that shows the delegate-managed list with one extra query row after its last item. The
 * list itself goes through the differ-backed parent. The query is held apart in a field and
 * updated only by submitQuery, which sends a targeted change notification.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list

import androidx.recyclerview.widget.AsyncDifferConfig
import com.yandex.crowd.core.adapterdelegates.AdapterDelegatesListAdapter
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.adapterdelegates.DelegatesManager

class TextInputAdapter(
    delegatesManager: DelegatesManager,
    differConfig: AsyncDifferConfig<AdapterItem>
) : AdapterDelegatesListAdapter(delegatesManager, differConfig) {

    private var query: QueryViewModel = QueryViewModel()

    /**
     * Counts one more than the list so the query row always takes the final position, even when
     * the list is empty.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    fun submitQuery(newItem: QueryViewModel) {
        val query = this.query
        this.query = newItem
        // Only a change in contents notifies. The payload lets the bound view update in place
        // rather than rebind fully.
        if (!query.areContentsTheSame(newItem)) {
            val position = itemCount - 1
            val payload = query.getChangePayload(newItem)
            notifyItemChanged(position, payload)
        }
    }

    /**
     * For a three-item list, positions 0 to 2 come from the list, 3 returns the query, and 4 or
     * more throw.
     */
    public override fun getItem(position: Int): AdapterItem {
        val listSize = currentList.size

        return when {
            position < listSize -> super.getItem(position)
            position == listSize -> query
            else -> throw IndexOutOfBoundsException("There is no element for position: $position")
        }
    }
}
