/*
 * Binds hint rows inflated from the area hint layout, showing the string resource that the row
 * model carries.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R

class HintItemAdpterDelegate : AdapterDelegate(R.layout.list_item_area_hint) {
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return HintViewHoler(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        // The casts assume isForListItem accepted the item, so any other row type would throw
        // here.
        val holer = holder as HintViewHoler
        val model = item as HintItemViewModel
        // The text is set from a resource id, so the hint follows the current locale.
        holer.textViewHint.setText(model.strResId)
    }

    override fun isForListItem(item: Any) = item is HintItemViewModel
}
