/*
 * Binds slim announcement cards in a RecyclerView list. The delegate claims only
 * CardAnnouncementViewModel.Slim items and creates a holder that finds its views once and builds
 * two ConstraintSets up front. Each bind runs the base class bind first. It then picks a
 * constraint set by whether a title exists, toggles the close button, and wires the clickable area
 * only when an action URL is present. Both listeners capture the view model from the current bind,
 * so rebinding a recycled holder replaces them.
 */
package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.AnnouncementActionControlClickActionImpl
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.SlimAnnouncementCloseClickActionImpl
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import views.setVisible

class SlimCardAnnouncementViewAdapterDelegate(
    private val clickListener: (AnnouncementActionControlClickActionImpl) -> Unit,
    private val closeClickListener: (SlimAnnouncementCloseClickActionImpl) -> Unit,
    trackAnnouncementShown: (String, RemoteAnnouncementType) -> Unit,
) : CardAnnouncementViewAdapterDelegate(R.layout.card_slim_announcement, trackAnnouncementShown) {

    override fun createViewHolder(itemView: View): CardAnnouncementViewHolder {
        return SlimCardAnnouncementViewHolder(itemView)
    }

    override fun isForListItem(item: Any): Boolean {
        return item is CardAnnouncementViewModel.Slim
    }

    /**
     * The casts assume the adapter passes only holders created here and items accepted by
     * isForListItem; anything else throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
        val viewHolder: SlimCardAnnouncementViewHolder = holder as SlimCardAnnouncementViewHolder
        val slimAnnouncementViewModel: CardAnnouncementViewModel.Slim = item as CardAnnouncementViewModel.Slim
        // A constraint set is applied on every bind because holders are recycled. A holder last
        // bound to a titleless item would otherwise keep the title GONE and the shortened
        // description height.
        if (slimAnnouncementViewModel.title != null) {
            viewHolder.constraintSetWithTitle.applyTo(viewHolder.constraintLayout)
            ViewUtils.updateText(viewHolder.title, slimAnnouncementViewModel.title)
        } else {
            // The title text is left as it was, but the set hides the title, so stale text never
            // shows.
            viewHolder.constraintSetWithoutTitle.applyTo(viewHolder.constraintLayout)
        }
        viewHolder.closeButton.setVisible(slimAnnouncementViewModel.showCloseIcon)
        // The close listener is set even when the button is hidden, and it reports the id and type
        // of the item from this bind.
        viewHolder.closeButton.setOnClickListener { view ->
            closeClickListener(
                SlimAnnouncementCloseClickActionImpl(slimAnnouncementViewModel.announcementId, slimAnnouncementViewModel.type)
            )
        }
        // Any non-null URL, even an empty one, makes the card tappable.
        if (slimAnnouncementViewModel.actionUrl != null) {
            viewHolder.clickableArea.updateVisibility(View.VISIBLE)
            viewHolder.clickableArea.setOnClickListener { view ->
                clickListener(
                    AnnouncementActionControlClickActionImpl(
                        slimAnnouncementViewModel.announcementId,
                        slimAnnouncementViewModel.actionUrl,
                        slimAnnouncementViewModel.shouldHideAnnouncementAfterTap,
                        slimAnnouncementViewModel.type
                    )
                )
            }
            // Returns early so the reset below does not undo the listener just set.
            return
        }
        // This reset clears the visibility and listener a recycled holder may carry from an item
        // that had a URL.
        viewHolder.clickableArea.updateVisibility(View.GONE)
        viewHolder.clickableArea.setOnClickListener(null)
    }

    private class SlimCardAnnouncementViewHolder(view: View) : CardAnnouncementViewHolder(view) {
        override val root: View = view.findViewById(R.id.root)
        val constraintLayout: ConstraintLayout = view.findViewById(R.id.constraintLayout)
        val clickableArea: View = view.findViewById(R.id.clickable_area)
        val title: TextView = view.findViewById(R.id.title)
        val closeButton: ImageButton = view.findViewById(R.id.closeButton)
        override val icon: ImageView = view.findViewById(R.id.icon)
        override val description: TextView = view.findViewById(R.id.description)
        /**
         * This must be declared after constraintLayout, because property initializers run in
         * order. It clones the inflated layout, so it holds the with-title arrangement.
         */
        val constraintSetWithTitle: ConstraintSet = ConstraintSet().apply {
            clone(constraintLayout)
        }

        // Without a title the description takes the icon's height and the title is hidden
        val constraintSetWithoutTitle: ConstraintSet = ConstraintSet().apply {
            // Cloning the with-title set, rather than the layout, keeps both sets identical apart
            // from the two changes below.
            clone(constraintSetWithTitle)
            constrainHeight(
                R.id.description,
                this@SlimCardAnnouncementViewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.announcement_icon_size)
            )
            setVisibility(R.id.title, ConstraintSet.GONE)
        }
    }
}
