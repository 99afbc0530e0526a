/*
 * Builds the status view's model and presenter: provideStatusViewModel hands its four dependencies
 * to StatusViewModelImpl, and provideStatusViewPresenter wraps the StatusViewModel it receives in
 * StatusViewPresenterImpl, so the model has to exist before the presenter.
 */
package com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewModel
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewModelImpl
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewPresenter
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewPresenterImpl

class StatusViewModule {

    /**
     * Arguments reach StatusViewModelImpl in the order declared here, and each call creates a new
     * model instance.
     */
    fun provideStatusViewModel(
        settingsInteractor: SettingsInteractor,
        taskSuitePoolProvider: TaskSuitePoolProvider,
        assignmentManager: AssignmentManager,
        pendingAttachmentsRepository: PendingAttachmentsRepository
    ): StatusViewModel {
        return StatusViewModelImpl(
            settingsInteractor,
            taskSuitePoolProvider,
            assignmentManager,
            pendingAttachmentsRepository
        )
    }

    /**
     * Each call creates a new presenter bound to the given model.
     */
    fun provideStatusViewPresenter(model: StatusViewModel): StatusViewPresenter {
        return StatusViewPresenterImpl(model)
    }
}
