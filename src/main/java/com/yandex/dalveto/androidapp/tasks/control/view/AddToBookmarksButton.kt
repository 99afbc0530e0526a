/*
 * Shows one of two bookmark buttons for a group and wires its click to add or remove the group's
 * bookmark, depending on the bookmark flag read at bind time.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.view.View
import com.google.android.material.button.MaterialButton
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.addtobookmarks.BookmarksActions

class AddToBookmarksButton(
    private val addToBookmarksButtonView: MaterialButton,
    private val removeFormBookmarksButtonView: MaterialButton,
    private val addToBookmarksAction: BookmarksActions,
) : BookmarkControlsButton {

    override fun bind(group: GroupCommonDataViewModel) {
        val isBookMarked = group.projectMetaInfo.isBookmarked
        // The local names describe roles, not views: when the group is bookmarked, addToBookmarks
        // holds the remove view, which gets the click, and the add view is hidden.
        val addToBookmarks =
            if (isBookMarked) removeFormBookmarksButtonView else addToBookmarksButtonView
        val removeFromBookmarks =
            if (isBookMarked) addToBookmarksButtonView else removeFormBookmarksButtonView
        // The flag is captured once, so after the bookmark state changes the button must be bound
        // again to swap views and action.
        addToBookmarks.setOnClickListener {
            if (isBookMarked) addToBookmarksAction.remove(group.bookmarkGroupInfo)
            else addToBookmarksAction.add(group.bookmarkGroupInfo)
        }
        ViewUtils.updateVisibility(addToBookmarks, View.VISIBLE)
        ViewUtils.updateVisibility(removeFromBookmarks, View.GONE)
    }
}
