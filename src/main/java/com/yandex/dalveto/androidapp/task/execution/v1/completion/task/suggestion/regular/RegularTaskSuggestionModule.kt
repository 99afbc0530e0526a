/*
 * Supplies the suggestion screen's object graph. Each provider builds one collaborator, and the
 * presenter provider wires them all together. Inputs come from three places: the host dependencies
 * interface, the builder-bound pool id and initial suggestion, and objects created here (the API,
 * use cases and streams). No provider or component carries a scope, so Dagger calls the providers
 * anew for every injection, and each presenter() call yields a fresh presenter with fresh
 * collaborators.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.SinglePoolIdentityStream
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.data.api.RegularTaskSuggestionApi
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.AcceptTaskSuggestionUseCase
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.MutableRegularTaskSuggestionStream
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RejectTaskSuggestionUseCase
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RequestNextTaskSuggestionUseCase
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
abstract class RegularTaskSuggestionModule {
    companion object {
        @Provides @JvmStatic fun api(): RegularTaskSuggestionApi = RegularTaskSuggestionApi()

        @Provides
        @JvmStatic
        fun requestNextTaskSuggestionUseCase(api: RegularTaskSuggestionApi) = RequestNextTaskSuggestionUseCase(api)

        /**
         * Accepting needs the pool manager and source-tracking preferences, both taken from the
         * host dependencies.
         */
        @Provides
        @JvmStatic
        fun acceptTaskSuggestionUseCase(
            taskSuitePoolsManager: TaskSuitePoolsManager,
            sourceTrackingPrefs: SourceTrackingPrefs
        ) =
            AcceptTaskSuggestionUseCase(taskSuitePoolsManager, sourceTrackingPrefs)

        /**
         * Rejection depends only on the host's work request processor.
         */
        @Provides
        @JvmStatic
        fun rejectTaskSuggestionUseCase(
            workRequestsProcessor: WorkRequestsProcessor
        ) = RejectTaskSuggestionUseCase(workRequestsProcessor)

        @Provides
        @JvmStatic
        fun poolIdentityStream(poolId: Long) = SinglePoolIdentityStream(poolId)

        @Provides
        @JvmStatic
        fun regularTaskViewModelStream(
            experimentsInteractor: SyncExperimentsInteractor,
            taskSuitePoolProvider: TaskSuitePoolProvider,
            groupConverter: GroupCommonDataViewModelConverter
        ) = RegularTaskViewModelStream(experimentsInteractor, taskSuitePoolProvider, groupConverter)

        @Provides
        @JvmStatic
        fun mutableRegularTaskSuggestionStream(
            initialTaskSuggestion: RegularTaskSuggestion
        ) = MutableRegularTaskSuggestionStream(initialTaskSuggestion)

        /**
         * Arguments are passed by position, so their order must match the presenter's constructor.
         * The main-thread scheduler is supplied here directly rather than from the graph, so this
         * is the only place the presenter's scheduler is chosen.
         */
        @Provides
        @JvmStatic
        fun presenter(
            poolIdentityStream: SinglePoolIdentityStream,
            taskViewModelStream: RegularTaskViewModelStream,
            taskSuggestionStream: MutableRegularTaskSuggestionStream,
            acceptTaskSuggestion: AcceptTaskSuggestionUseCase,
            rejectTaskSuggestion: RejectTaskSuggestionUseCase,
            requestNextTaskSuggestion: RequestNextTaskSuggestionUseCase,
            acceptListener: OnAcceptListener,
            closeListener: OnGoToTaskListListener
        ) = RegularTaskSuggestionPresenter(
            poolIdentityStream,
            taskViewModelStream,
            taskSuggestionStream,
            acceptTaskSuggestion,
            rejectTaskSuggestion,
            requestNextTaskSuggestion,
            acceptListener,
            closeListener,
            AndroidSchedulers.mainThread()
        )
    }
}
