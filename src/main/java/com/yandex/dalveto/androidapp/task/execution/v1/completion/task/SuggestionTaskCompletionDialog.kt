/*
 * Shows the end-of-task screen with a regular task suggestion, session income and favorites
 * controls. A ViewModel from ViewModelProvider builds a SuggestionTaskCompletionComponent from the
 * pool id, income and suggestion held as arguments, and exposes one presenter for each sub-view.
 * Once the view exists, onViewCreated lays the screen out for the current orientation, gives each
 * child view its presenter and reports that the suggestion was shown. Arguments must be set
 * through newInstance, and the binding can only be used between onCreateView and onDestroyView.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.yandex.crowd.core.ui.fragment.NullableArgument
import com.yandex.crowd.core.ui.fragment.RequiredArgument
import com.yandex.crowd.core.ui.fragment.longArgument
import com.yandex.dalveto.androidapp.databinding.SuggestionTaskCompletionViewBinding
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OrientationChangeHelper
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionPresenter
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

import ya.DependencyLocator
import reporting.ErrorReporter
import delegates.lazyValue

class SuggestionTaskCompletionDialog : TaskCompletionDialog() {

    /**
     * The factory reads poolId, sessionIncome and taskSuggestion when the ViewModel is first
     * created. ViewModelProvider keeps the ViewModel in the fragment's store, so the same
     * component and presenters survive a rotation instead of being rebuilt.
     */
    private val viewModel: SuggestionTaskCompletionViewModel by lazyValue { ViewModelProvider(
        this,
        object : ViewModelProvider.Factory {
            // The cast is unchecked because create is generic over T, while this factory only
            // builds SuggestionTaskCompletionViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                SuggestionTaskCompletionViewModel(
                    SuggestionTaskCompletionComponent.builder()
                        .dependencies(
                            DependencyLocator.requireDependencies(
                                this@SuggestionTaskCompletionDialog,
                                SuggestionTaskCompletionDependencies::class.java
                            ) {
                                // Builds the exception raised when
                                // SuggestionTaskCompletionDependencies cannot be located for this
                                // fragment.
                                IllegalStateException(
                                    "Can not find dependency ${SuggestionTaskCompletionDependencies::class.simpleName}" +
                                            " in applicationContext"
                                )
                            }
                        )
                        .poolId(poolId)
                        .sessionIncome(sessionIncome)
                        .taskSuggestion(taskSuggestion)
                        .build()
                ) as T
        },
    ).get(SuggestionTaskCompletionViewModel::class.java) }

    private val errorHandler by lazyValue {
        StandardErrorHandlers(SimpleStandardErrorsView.createNotNull(this@SuggestionTaskCompletionDialog))
    }

    private val orientationChangeHelper: OrientationChangeHelper by lazyValue {
        SuggestionTaskCompletionOrientationChangeHelper()
    }

    private var poolId: Long by longArgument(
        KEY_POOL_ID
    )
    private var sessionIncome: SessionIncome? by NullableArgument(
        KEY_SESSION_INCOME,
        SessionIncome::class
    )
    private var taskSuggestion: RegularTaskSuggestion by RequiredArgument(
        KEY_TASK_SUGGESTION,
        RegularTaskSuggestion::class
    )

    private var _viewBinding: SuggestionTaskCompletionViewBinding? = null
    /**
     * Throws IllegalStateException outside the span from onCreateView to onDestroyView, so
     * released views are never touched.
     */
    private val viewBinding: SuggestionTaskCompletionViewBinding get() = checkNotNull(_viewBinding)

    override fun onConfigurationChanged(newConfig: Configuration) {
        with(viewBinding) {
            // Needs a live view, because viewBinding is resolved before super runs.
            super.onConfigurationChanged(newConfig)
            // Applies the portrait or landscape constraint set first, then dispatches the change
            // so child views see the new configuration against the updated layout.
            orientationChangeHelper.onConfigurationChanged(root, newConfig)
            root.dispatchConfigurationChanged(newConfig)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = SuggestionTaskCompletionViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment itself may live on.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onConfigurationChanged only fires on later changes, so the layout for the orientation
        // the dialog opens in has to be applied here.
        orientationChangeHelper.onConfigurationChanged(viewBinding.root, resources.configuration)

        setupSessionIncomeView()
        setupFavoritesControlsView()
        setupRegularTaskSuggestionView()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        with(viewBinding) {
            // The cross does not dismiss the dialog itself. It pushes CloseClicked into the
            // suggestion view's actions stream, so closing is handled by whatever consumes that
            // stream.
            btnCloseCross.setOnClickListener {
                vRegularTaskSuggestion.root.actions.onNext(
                    RegularTaskSuggestionPresenter.UiEvent.CloseClicked
                )
            }
        }
    }

    private fun setupFavoritesControlsView() {
        with(viewBinding.vFavoritesControls.root) {
            presenter = viewModel.favoritesControlsPresenter
        }
    }

    private fun setupRegularTaskSuggestionView() {
        with(viewBinding.vRegularTaskSuggestion.root) {
            presenter = viewModel.regularTaskSuggestionPresenter
            // The qualifier is needed because inside with the bare name would resolve to the
            // view's own errorHandler property.
            errorHandler = this@SuggestionTaskCompletionDialog.errorHandler
            // Runs on every onViewCreated, so the event is reported again whenever the view is
            // recreated.
            trackSuggestionShown()
        }
    }

    private fun setupSessionIncomeView() {
        with(viewBinding.vSessionIncome.root) {
            presenter = viewModel.sessionIncomePresenter
        }
    }

    /**
     * Sends the shown event through ErrorReporter, with the suggestion reason's trackingValue
     * under suggest_reason.
     */
    private fun trackSuggestionShown() {
        ErrorReporter.report(
            "non_map_task_suggest_shown",
            mapOf(
                "suggest_reason" to taskSuggestion.reason.trackingValue
            )
        )
    }

    companion object {

        /**
         * The argument delegates read and write under these keys, and each key must stay distinct
         * so the three values do not overwrite each other.
         */
        private const val KEY_POOL_ID = "Dialog.poolId"
        private const val KEY_SESSION_INCOME = "Dialog.sessionIncome"
        private const val KEY_TASK_SUGGESTION = "Dialog.taskSuggestion"

        /**
         * Sets the arguments on a fresh instance, and the ViewModel factory later reads them.
         * sessionIncome may be null, but the suggestion may not.
         */
        @JvmStatic
        fun newInstance(
            poolId: Long,
            sessionIncome: SessionIncome?,
            taskSuggestion: RegularTaskSuggestion
        ) = SuggestionTaskCompletionDialog().apply {
            this.poolId = poolId
            this.sessionIncome = sessionIncome
            this.taskSuggestion = taskSuggestion
        }
    }
}
