/*
 * Renders the header row of the language skills list from a LanguageSkillsHeaderViewModel: the
 * description and the add group are shown or hidden, and the add label and its clickable area are
 * enabled together. Taps on the area call the callback given at construction, which is set on bind
 * and removed on recycle so a recycled view holds no listener.
 */
package com.yandex.dalveto.androidapp.skills.presentation.items

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import views.setEnabledState
import views.setVisible

class LanguageSkillsHeaderAdapterDelegate(
        private val onAddClickListener: () -> Unit
) : AdapterDelegate(
        R.layout.list_item_language_skills_header
) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = ViewHolder(itemView)

    override fun isForListItem(item: Any) = item is LanguageSkillsHeaderViewModel

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder

        // Dropping the listener here keeps a pooled view from holding the delegate's callback
        // until it is bound again.
        holder.vClickableArea.setOnClickListener(null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as ViewHolder
        item as LanguageSkillsHeaderViewModel

        holder.tvDescription.setVisible(item.isDescriptionVisible)
        holder.grAdd.setVisible(item.isAddButtonVisible)
        // Label and clickable area share one enabled flag so they never disagree.
        holder.tvAdd.setEnabledState(item.isAddButtonEnabled)
        holder.vClickableArea.setEnabledState(item.isAddButtonEnabled)
        holder.vClickableArea.setOnClickListener { onAddClickListener() }
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvDescription: TextView = itemView.findViewById(R.id.tv_description)
        val grAdd: Group = itemView.findViewById(R.id.gr_add)
        val tvAdd: TextView = itemView.findViewById(R.id.tv_add)
        val vClickableArea: View = itemView.findViewById(R.id.v_clickable_area)

    }

}
