/*
 * Supplies the bottom control's objects to the component. The accept use case is built from the
 * pools manager and source tracking prefs. The presenter combines that use case, both listeners
 * and the bound training result. The providers sit in a companion object marked @JvmStatic, so
 * Dagger calls them without a module instance and the module can stay abstract.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.AcceptTrainingSuggestUseCase
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.TrainingResultStreamImpl
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
abstract class TrainingBottomControlModule {

    @Module
    companion object {

        /**
         * Has no scope annotation, so each request creates a new use case.
         */
        @JvmStatic
        @Provides
        fun acceptTrainingSuggestUseCase(
                taskSuitePoolsManager: TaskSuitePoolsManager,
                sourceTrackingPrefs: SourceTrackingPrefs
        ): AcceptTrainingSuggestUseCase = AcceptTrainingSuggestUseCase(
                taskSuitePoolsManager = taskSuitePoolsManager,
                sourceTrackingPrefs = sourceTrackingPrefs
        )

        /**
         * Each call wraps the training result in a new TrainingResultStreamImpl and hands the
         * presenter the Android main thread scheduler. The OnGoToTaskListListener dependency
         * becomes the presenter's closeListener.
         */
        @JvmStatic
        @Provides
        fun presenter(
                trainingResult: FinishTrainingResult,
                acceptTrainingSuggestUseCase: AcceptTrainingSuggestUseCase,
                acceptListener: OnAcceptListener,
                closeListener: OnGoToTaskListListener
        ): TrainingBottomControlPresenter = TrainingBottomControlPresenter(
                trainingResultStream = TrainingResultStreamImpl(trainingResult),
                acceptTaskSuggestion = acceptTrainingSuggestUseCase,
                acceptListener = acceptListener,
                closeListener = closeListener,
                mainScheduler = AndroidSchedulers.mainThread()
        )
    }
}
