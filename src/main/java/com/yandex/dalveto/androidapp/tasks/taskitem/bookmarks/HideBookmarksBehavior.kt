/*
 * Strategy that keeps the bookmarks menu hidden: bind only hides the view and never installs
 * entries.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks

import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

class HideBookmarksBehavior : BookmarksBehavior() {
    override fun areBookmarksVisible(): Boolean = false

    override fun bind(group: GroupCommonDataViewModel) {
        bookmarksMenu.setVisible(false)
    }
}
