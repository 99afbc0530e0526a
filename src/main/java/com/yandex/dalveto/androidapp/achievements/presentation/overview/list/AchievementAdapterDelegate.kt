/*
 * Draws achievement rows in a delegate-based RecyclerView adapter. isForListItem claims
 * AchievementViewModel items, and createViewHolder wraps the small achievement layout.
 * onBindViewHolder sets the name, the click callback and a Glide icon load. onViewRecycled undoes
 * the listener and the image load so that a reused holder carries nothing from its last item.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.GlideApp
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementViewModel
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

class AchievementAdapterDelegate(private val onItemClickListener: (AchievementViewModel) -> Unit) :
    AdapterDelegate(R.layout.list_item_achievement_small) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ViewHolder(itemView)
    }

    override fun isForListItem(item: Any): Boolean {
        return item is AchievementViewModel
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as ViewHolder
        item as AchievementViewModel
        // The lambda captures this item, and each bind replaces it, so a reused holder reports the
        // item it now shows.
        holder.itemView.setOnClickListener { onItemClickListener(item) }

        ViewUtils.updateText(holder.tvName, item.name)

        // The same drawable is shown while the icon loads and when the load fails, for example
        // when icon is missing or unreachable.
        GlideApp.with(holder.context)
            .load(item.icon)
            .fitCenter()
            .placeholder(R.drawable.ic_no_achievements)
            .error(R.drawable.ic_no_achievements)
            .into(holder.ivIcon)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        holder.itemView.setOnClickListener(null)
        // Clearing cancels a pending load, so a late image cannot land in a view that is now bound
        // to another item.
        GlideApp.with(holder.context).clear(holder.ivIcon)
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.achievementName)
        val ivIcon: ImageView = itemView.findViewById(R.id.achievementImage)

        /**
         * This is a getter, so it reads the item view's current context on each access.
         */
        val context: Context
            get() = itemView.context
    }
}
