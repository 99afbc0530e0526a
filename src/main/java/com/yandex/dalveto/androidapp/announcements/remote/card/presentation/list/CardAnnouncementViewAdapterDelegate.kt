/*
 * Binds card-style announcement items to RecyclerView rows. Each bind first reports the item as
 * shown through the injected callback, then sets the message text and picks an icon drawable from
 * the icon type. Subclasses supply the layout id and create the view holder, whose icon and
 * description views the binding fills.
 */
package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentationIconType
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

abstract class CardAnnouncementViewAdapterDelegate(
    @param:LayoutRes
    private val layoutIdParam: Int,
    private val trackAnnouncementShown: (String, RemoteAnnouncementType) -> Unit,
) : LayoutAdapterDelegate(layoutIdParam) {
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>,
    ) {
        // These casts throw ClassCastException for a holder or item of another type, so this
        // delegate must only receive card items.
        holder as CardAnnouncementViewHolder
        item as CardAnnouncementViewModel

        // Runs on every bind, including rebinds with payloads and recycled rows, so the callback
        // can fire more than once per announcement.
        trackAnnouncementShown(item.announcementId, item.type)

        ViewUtils.updateText(holder.description, item.message)
        bindIcon(holder.icon, item)
    }

    private fun bindIcon(view: ImageView, item: CardAnnouncementViewModel) {
        // The when has no else branch, so a new icon type fails to compile here until it is given
        // a drawable.
        val icon = when (item.iconType) {
            RemoteAnnouncementPresentationIconType.INFO -> R.drawable.announcement_info_icon
            RemoteAnnouncementPresentationIconType.CAUTION -> R.drawable.announcement_caution_icon
            RemoteAnnouncementPresentationIconType.CRITICAL -> R.drawable.announcement_critical_icon
        }
        view.setImageResource(icon)
    }

    protected abstract override fun createViewHolder(itemView: View): CardAnnouncementViewHolder

    protected abstract class CardAnnouncementViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract val root: View

        abstract val icon: ImageView

        abstract val description: TextView
    }
}
