/*
 * Declares the callbacks a done-tasks list snippet reports: tapping a task, copying its id,
 * writing to the requester, and opening project rating.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.items

import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace

interface DoneSnippetPresenter {
    fun onTaskSnippetClicked(poolId: Long, assignmentId: String)
    fun onCopyIdButtonClicked(assignmentId: String)
    fun onWriteToRequesterButtonClicked(poolId: Long, assignmentId: String)
    fun onShowRatingButtonClicked(callPlace: CallPlace, poolId: Long, projectId: Long)
}
