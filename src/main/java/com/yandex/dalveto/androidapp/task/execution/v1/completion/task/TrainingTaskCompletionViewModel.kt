package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import androidx.lifecycle.ViewModel

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.TrainingResultPresenter
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlPresenter

internal class TrainingTaskCompletionViewModel(
    private val component: TrainingTaskCompletionComponent
) : ViewModel() {

    /**
     * Each read goes through the component rather than a stored field, so every access calls the
     * module provider again.
     */
    val trainingResultPresenter: TrainingResultPresenter get() = component.trainingResultComponent().presenter()
    val bottomControlPresenter: TrainingBottomControlPresenter get() = component.trainingBottomControlComponent().presenter()

    /**
     * Both presenters are disposed before super.onCleared, when the ViewModel's owner is finished
     * for good.
     */
    override fun onCleared() {
        trainingResultPresenter.dispose()
        bottomControlPresenter.dispose()
        super.onCleared()
    }

    fun onGoToTaskListClick() {
        component.goToTaskListListener().onGoToTaskList()
    }
}
