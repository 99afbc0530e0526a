/*
 * Binds thick announcement cards, which have a title and up to one visible action button. The
 * delegate claims only CardAnnouncementViewModel.Thick items. Its holder looks up two buttons that
 * differ only by layout styling. A bind runs the base class bind, sets the title, then hands both
 * buttons to bindButtons. Which button shows depends on the style of the model's button, and
 * whichever one is visible reports the same action to buttonClickListener.
 */
package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.AnnouncementActionControlClickActionImpl
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementButtonStyle
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

class ThickCardAnnouncementViewAdapterDelegate(
    private val buttonClickListener: (AnnouncementActionControlClickActionImpl) -> Unit,
    trackAnnouncementShown: (String, RemoteAnnouncementType) -> Unit,
) : CardAnnouncementViewAdapterDelegate(R.layout.card_announcement, trackAnnouncementShown) {

    override fun createViewHolder(itemView: View): CardAnnouncementViewHolder {
        return ThickCardAnnouncementViewHolder(itemView)
    }

    override fun isForListItem(item: Any): Boolean {
        return item is CardAnnouncementViewModel.Thick
    }

    /**
     * The casts assume only this delegate's holders and Thick items arrive here; anything else
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
        val viewHolder: ThickCardAnnouncementViewHolder = holder as ThickCardAnnouncementViewHolder
        val thickAnnouncementViewModel: CardAnnouncementViewModel.Thick = item as CardAnnouncementViewModel.Thick
        ViewUtils.updateText(viewHolder.title, thickAnnouncementViewModel.title)
        bindButtons(viewHolder.buttonPrimary, viewHolder.buttonSecondary, thickAnnouncementViewModel)
    }

    /**
     * Gives both buttons the same listener, then shows at most one of them. For example, a
     * SECONDARY style hides the primary button, shows the secondary one and puts the model's text
     * on it.
     */
    private fun bindButtons(
        primaryButton: Button,
        secondaryButton: Button,
        thickAnnouncementViewModel: CardAnnouncementViewModel.Thick,
    ) {
        // With no button, both are hidden and their listeners cleared, so a recycled holder keeps
        // no tap target from an earlier item.
        if (thickAnnouncementViewModel.button == null) {
            ViewUtils.updateVisibility(primaryButton, View.GONE)
            primaryButton.setOnClickListener(null)
            ViewUtils.updateVisibility(secondaryButton, View.GONE)
            secondaryButton.setOnClickListener(null)
            return
        }
        // Both listeners are set whatever the style; the hidden button is GONE and receives no
        // taps.
        primaryButton.setOnClickListener {
            buttonClickListener(
                AnnouncementActionControlClickActionImpl(
                    thickAnnouncementViewModel.announcementId,
                    thickAnnouncementViewModel.actionUrl,
                    thickAnnouncementViewModel.shouldHideAnnouncementAfterTap,
                    thickAnnouncementViewModel.type
                )
            )
        }
        secondaryButton.setOnClickListener {
            buttonClickListener(
                AnnouncementActionControlClickActionImpl(
                    thickAnnouncementViewModel.announcementId,
                    thickAnnouncementViewModel.actionUrl,
                    thickAnnouncementViewModel.shouldHideAnnouncementAfterTap,
                    thickAnnouncementViewModel.type
                )
            )
        }
        // The when has no else branch, so a new style needs its own branch before this compiles.
        val targetButton: Button = when (thickAnnouncementViewModel.button.style) {
            RemoteAnnouncementButtonStyle.PRIMARY -> {
                ViewUtils.updateVisibility(primaryButton, View.VISIBLE)
                ViewUtils.updateVisibility(secondaryButton, View.GONE)
                primaryButton
            }

            RemoteAnnouncementButtonStyle.SECONDARY -> {
                ViewUtils.updateVisibility(primaryButton, View.GONE)
                ViewUtils.updateVisibility(secondaryButton, View.VISIBLE)
                secondaryButton
            }
        }
        // Only the visible button gets the new text; the hidden one keeps its old text but stays
        // GONE until a later bind selects it.
        ViewUtils.updateText(targetButton, thickAnnouncementViewModel.button.text)
    }

    /**
     * The button view ids pick the two differently styled buttons from the inflated layout; root,
     * icon and description override members of the base holder.
     */
    private class ThickCardAnnouncementViewHolder(view: View) : CardAnnouncementViewHolder(view) {
        override val root: View = view.findViewById(R.id.root)
        val title: TextView = view.findViewById(R.id.title)
        override val icon: ImageView = view.findViewById(R.id.icon)
        override val description: TextView = view.findViewById(R.id.description)
        val buttonPrimary: Button = view.findViewById(R.id.action_button_primary_style)
        val buttonSecondary: Button = view.findViewById(R.id.action_button_secondary_style)
    }
}
