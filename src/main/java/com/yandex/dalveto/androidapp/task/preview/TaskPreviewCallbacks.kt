/*
 * Declares six getters that each hand the task preview an action object: resuming, taking, taking
 * through a partner URL, choosing a map task, showing instructions and bookmarks.
 * TaskPreviewPresenter extends this interface, so the presenter supplies these actions to whoever
 * holds it.
 */
package com.yandex.dalveto.androidapp.task.preview

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.addtobookmarks.BookmarksActions
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskAction

/**
 * Содержит все значения, необходимые для превью таска.
 */
internal interface TaskPreviewCallbacks {

    fun resumeTaskAction(): ResumeTaskAction

    fun takeTaskAction(): TakeTaskAction

    fun takePartnerUrlTaskAction(): TakeTaskAction

    fun chooseMapTaskAction(): ChooseMapTaskAction

    fun showInstructionAction(): ShowInstructionAction

    fun bookmarksAction(): BookmarksActions
}
