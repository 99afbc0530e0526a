/*
 * Declares what the preview view calls on its presenter: onViewAttached hands over the view
 * together with every input needed to load the preview, and onViewStarted and onViewStoped are the
 * start and stop hooks. It also inherits the bookmark callbacks and the action getters of
 * TaskPreviewCallbacks, and TaskPreviewModule binds it to TaskPreviewPresenterImpl.
 */
package com.yandex.dalveto.androidapp.task.preview

import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewView
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.BookmarksCallbacks
import com.yandex.dalveto.androidapp.utils.task.Source

/**
 * Клиентский интерфейс для task preview. Вызывается из view для обработки событий.
 */
internal interface TaskPreviewPresenter : BookmarksCallbacks, TaskPreviewCallbacks {

    fun onViewAttached(
        view: TaskPreviewView,
        previewType: PreviewType,
        source: Source,
        projectId: Long,
        poolIds: List<Long>,
        taskSuite: TaskSuiteData?,
        assignmentExternalId: String?,
        finishedTasks: List<Task>
    )

    fun onViewStarted()

    fun onViewStoped()
}
