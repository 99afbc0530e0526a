/*
 * Renders the list row shown when there are no skills: an icon from a resource id and an HTML
 * description whose links are made tappable. Binding parses the description, puts the result in
 * the text view, then links it, in that order, so links are found in the parsed text.
 */
package com.yandex.dalveto.androidapp.skills.presentation.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import html.HtmlText as HtmlParser
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class NoSkillsAdapterDelegate : AdapterDelegate(
        R.layout.list_item_no_skills
) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = ViewHolder(itemView)

    override fun isForListItem(item: Any) = item is NoSkillsViewModel

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as ViewHolder
        item as NoSkillsViewModel

        holder.ivIcon.setImageResource(item.iconRes)
        val description = HtmlParser.fromHtml(item.description)
        // The !! throws a NullPointerException if the parser returns null for the description.
        ViewUtils.updateText(holder.ivDescription, description!!)
        BetterLinkMovementMethod.linkifyHtml(holder.ivDescription)
    }

    private class ViewHolder(root: View) : RecyclableViewHolder(
            root
    ) {

        val ivIcon: ImageView = root.findViewById(R.id.iv_icon)
        val ivDescription: TextView = root.findViewById(R.id.tv_description)

    }

}
