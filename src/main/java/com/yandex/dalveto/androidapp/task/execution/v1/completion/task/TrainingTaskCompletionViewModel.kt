package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import androidx.lifecycle.ViewModel

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.TrainingResultPresenter
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlPresenter

internal class TrainingTaskCompletionViewModel(
    private val component: TrainingTaskCompletionComponent
) : ViewModel() {

    /**
     * The first read goes through the component and the result is kept, so later reads return the
     * same presenter instance.
     */
    val trainingResultPresenter: TrainingResultPresenter by lazy { component.trainingResultComponent().presenter() }
    val bottomControlPresenter: TrainingBottomControlPresenter by lazy { component.trainingBottomControlComponent().presenter() }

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
