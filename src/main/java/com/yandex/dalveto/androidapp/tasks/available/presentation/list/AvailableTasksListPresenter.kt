/*
 * Presenter contract for the available tasks list. It joins the generic task list presenter with
 * bookmark callbacks, snippet selection and the task action factories. It adds handlers for the
 * footer, scrolling to top, receipts, support and remote announcements.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.AnnouncementActionControlClickAction
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.SlimAnnouncementCloseClickAction
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import com.yandex.dalveto.androidapp.tasks.common.OnSnippetSelectListener
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenter
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.BookmarksCallbacks

interface AvailableTasksListPresenter :
    TasksListPresenter<AvailableTasksListView>,
    BookmarksCallbacks,
    OnSnippetSelectListener,
    AvailableTaskCallbacks {
    fun onFooterViewClickListener()

    fun onScrolledToTop()

    fun onViewReceiptsClicked()

    fun onWriteToSupportClicked()

    fun closeAnnouncementClicked(action: SlimAnnouncementCloseClickAction)

    fun announcementClicked(action: AnnouncementActionControlClickAction)

    /**
     * Reports that an announcement was displayed, identified by its id and type.
     */
    fun announcementWasShown(announcementId: String, type: RemoteAnnouncementType)
}
