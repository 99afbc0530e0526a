/*
 * Describes the data side of the task preview as RxJava streams: a one-shot load of
 * TaskItemViewData, an ongoing stream of later updates, Completables that add or remove a
 * BookmarkGroupInfo in bookmarks or ignore, and factories for the create, resume and submit task
 * models. TaskPreviewModule binds it to TaskPreviewModelImpl.
 */
package com.yandex.dalveto.androidapp.task.preview

import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Источник данных для задания. Имеет интерфейс для запроса данных и подписки на их обновление.
 */
interface TaskPreviewModel {

    /**
     * The arguments mirror those of TaskPreviewPresenter.onViewAttached, where the assignment id
     * is called assignmentExternalId; taskSuite and assignmentId may be null.
     */
    fun loadTaskItemData(
        previewType: PreviewType, projectId: Long,
        poolIds: List<Long>, taskSuite: TaskSuiteData?,
        assignmentId: String?,
        finishedTasks: List<Task>
    ): Single<TaskItemViewData>

    fun shouldShowBonusHint(groupData: GroupCommonDataViewModel): Single<Boolean>

    fun observeDataUpdates(): Observable<TaskItemViewData>

    fun addToBookmarks(group: BookmarkGroupInfo): Completable

    fun addToIgnore(group: BookmarkGroupInfo): Completable

    fun removeFromBookmarks(group: BookmarkGroupInfo): Completable

    fun removeFromIgnore(group: BookmarkGroupInfo): Completable

    fun createCreateTaskModel(): CreateTaskModel

    fun createResumeTaskModel(): ResumeTaskModel

    fun createSubmitTaskModel(): SubmitTaskModel
}
