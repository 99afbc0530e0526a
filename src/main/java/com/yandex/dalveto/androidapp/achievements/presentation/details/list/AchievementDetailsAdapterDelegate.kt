/*
 * Binds one achievement to a detail card showing its name, an HTML description with clickable
 * links, and an icon. The list adapter picks this delegate for items that are AchievementViewModel
 * and creates the holder from the inflated layout. It then calls onBindViewHolder for each
 * display. The icon load started there is cancelled in onViewRecycled, so a reused card never gets
 * an image requested for an earlier item.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.details.list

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

import html.HtmlText

import me.saket.bettermovementmethod.BetterLinkMovementMethod

class AchievementDetailsAdapterDelegate : AdapterDelegate(R.layout.list_item_achievement_details) {
    override fun isForListItem(item: Any) = item is AchievementViewModel

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = ViewHolder(itemView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val achievementHolder = holder as ViewHolder
        val achievement = item as AchievementViewModel

        ViewUtils.updateText(achievementHolder.tvName, achievement.name)

        // The description is parsed as HTML before it is set, so markup shows as styled text
        // rather than raw tags.
        val formattedDescription = HtmlText.fromHtml(achievement.description)
        ViewUtils.updateText(achievementHolder.tvDescription, formattedDescription)

        // Runs after the text is set so links in the newly formatted description become clickable;
        // payloads are ignored and every bind does the full update.
        BetterLinkMovementMethod.linkifyHtml(achievementHolder.tvDescription)

        achievementHolder.run {
            // The placeholder shows while loading, and the same drawable stands in when the icon
            // is missing or fails to load.
            GlideApp.with(context)
                .load(achievement.icon)
                .fitCenter()
                .placeholder(R.drawable.ic_no_achievements)
                .error(R.drawable.ic_no_achievements)
                .into(ivIcon)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val achievementHolder = holder as ViewHolder

        achievementHolder.run {
            val glide = GlideApp.with(context)
            // Clearing the request frees the image and stops a slow load from landing on this
            // holder after it is bound to another item.
            glide.clear(ivIcon)
        }
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvDescription: TextView = itemView.findViewById(R.id.tv_description)

        /**
         * Read from the item view on each access, so Glide requests are tied to the context
         * hosting this row.
         */
        val context: Context
            get() = itemView.context
    }
}
