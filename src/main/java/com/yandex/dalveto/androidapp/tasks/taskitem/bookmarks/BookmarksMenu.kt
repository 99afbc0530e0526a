/*
 * Shows a popup of bookmark and ignore actions for one group, anchored to the menu view. bind
 * stores the callbacks and makes the view visible. It then keeps only the entries that both the
 * group's current state and the mode allow. updateMenuItems installs a click listener that builds
 * a fresh popup from those entries on every tap. Picking an entry calls the matching callback and
 * dismisses the popup held in pendingPopup.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks

import android.content.Context
import android.view.View
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.popup.PopupContentViewBuilder
import com.yandex.dalveto.androidapp.common.popup.DalvetoPopup
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo
import com.yandex.dalveto.androidapp.tasks.taskitem.BookmarksMode

class BookmarksMenu(private val menu: View) : BookmarksAttrsView {

    private val context: Context = menu.context

    /**
     * Latest popup opened by a tap, or null before the first tap.
     */
    private var pendingPopup: DalvetoPopup? = null
    /**
     * Set only in bind, so an entry tapped before bind has run would throw.
     */
    private lateinit var bookmarksCallbacks: BookmarksCallbacks

    /**
     * Adds one entry per item, in iteration order. Each action calls its callback first, then
     * dismisses the current popup.
     */
    private fun prepareView(items: Iterable<BookmarksMenuItem>, group: BookmarkGroupInfo): View {
        val popupContentViewBuilder = PopupContentViewBuilder()

        for (item in items) {
            when (item) {
                BookmarksMenuItem.ADD_TO_BOOKMARKS -> popupContentViewBuilder.addItem(context.getString(R.string.add_to_bookmarks)) {
                    bookmarksCallbacks.onAddToBookmarksClicked(group)
                    pendingPopup?.dismiss()
                }
                BookmarksMenuItem.ADD_TO_IGNORED -> popupContentViewBuilder.addItem(context.getString(R.string.add_to_ignore)) {
                    bookmarksCallbacks.onAddToIgnoreClicked(group)
                    pendingPopup?.dismiss()
                }
                BookmarksMenuItem.REMOVE_FROM_BOOKMARKS -> popupContentViewBuilder.addItem(context.getString(R.string.remove_from_bookmarks)) {
                    bookmarksCallbacks.onRemoveFromBookmarksClicked(group)
                    pendingPopup?.dismiss()
                }
                BookmarksMenuItem.REMOVE_FROM_IGNORED -> popupContentViewBuilder.addItem(context.getString(R.string.remove_from_ignore)) {
                    bookmarksCallbacks.onRemoveFromIgnoreClicked(group)
                    pendingPopup?.dismiss()
                }
            }
        }

        return popupContentViewBuilder.build(context)
    }

    /**
     * Each mode flag enables both the add and the remove entry of its kind, so with neither flag
     * set the result is empty.
     */
    private fun resolveAllowedItems(bookmarksMode: BookmarksMode): Set<BookmarksMenuItem> {
        val allowedItems = mutableSetOf<BookmarksMenuItem>()

        if (bookmarksMode.showBookmark) {
            allowedItems.add(BookmarksMenuItem.ADD_TO_BOOKMARKS)
            allowedItems.add(BookmarksMenuItem.REMOVE_FROM_BOOKMARKS)
        }
        if (bookmarksMode.showIgnore) {
            allowedItems.add(BookmarksMenuItem.ADD_TO_IGNORED)
            allowedItems.add(BookmarksMenuItem.REMOVE_FROM_IGNORED)
        }

        return allowedItems
    }

    /**
     * Keeps the order of the possible items. Example: a bookmarked group with only showIgnore
     * gives {REMOVE_FROM_BOOKMARKS} ∩ {ADD_TO_IGNORED, REMOVE_FROM_IGNORED}, which is an empty
     * menu.
     */
    private fun resolveMenuItems(groupMetaInfo: ProjectMetaInfo, bookmarksMode: BookmarksMode) =
            resolvePossibleMenuItems(groupMetaInfo) intersect resolveAllowedItems(bookmarksMode)

    /**
     * A bookmarked or ignored group is offered only the removal of that state. Only a group in
     * neither state is offered both add entries.
     */
    private fun resolvePossibleMenuItems(metaInfo: ProjectMetaInfo) =
            if (metaInfo.isBookmarked && metaInfo.isIgnored)
                setOf(BookmarksMenuItem.REMOVE_FROM_BOOKMARKS, BookmarksMenuItem.REMOVE_FROM_IGNORED)
            else if (metaInfo.isBookmarked)
                setOf(BookmarksMenuItem.REMOVE_FROM_BOOKMARKS)
            else if (metaInfo.isIgnored)
                setOf(BookmarksMenuItem.REMOVE_FROM_IGNORED)
            else
                setOf(BookmarksMenuItem.ADD_TO_BOOKMARKS, BookmarksMenuItem.ADD_TO_IGNORED)

    /**
     * The callbacks are stored first because entry actions read the field when they are tapped.
     */
    fun bind(bookmarksCallbacks: BookmarksCallbacks, bookmarksMode: BookmarksMode, group: GroupCommonDataViewModel) {
        this.bookmarksCallbacks = bookmarksCallbacks
        setVisible(true)
        updateMenuItems(
                resolveMenuItems(group.projectMetaInfo, bookmarksMode),
                group.bookmarkGroupInfo
        )
    }

    fun hide() {
        ViewUtils.updateVisibility(menu, View.GONE)
    }

    fun hideMenuPopup() {
        pendingPopup?.dismiss()
    }

    override fun setVisible(visible: Boolean) {
        ViewUtils.updateVisibility(menu, ViewUtils.VISIBLE_GONE_TRANSFORMER(visible))
    }

    /**
     * The items and group are captured when this runs, so changed values need another call.
     */
    override fun updateMenuItems(items: Iterable<BookmarksMenuItem>, group: BookmarkGroupInfo) {
        menu.setOnClickListener {
            // Truncated to whole pixels, then used as the Y offset and, negated, as the X offset.
            val offset = context.resources.getDimension(R.dimen.XS).toInt()
            pendingPopup = DalvetoPopup.Builder()
                    .setContentView(prepareView(items, group))
                    .setOffsetY(offset)
                    .setOffsetX(-offset)
                    .setPosition(57)
                    .build(context)
            pendingPopup?.show(menu)
        }
    }
}
