/*
 * Dialog that shows the outcome of a training task, built from a FinishTrainingResult kept in the
 * fragment arguments. The view model is created on first use from a component built with that
 * result and the dependencies found by requireDependencies, and it supplies the presenters
 * attached to the result view and the bottom buttons. The view binding lives only between
 * onCreateView and onDestroyView, and configuration changes are passed to a helper along with the
 * current root view.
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

import com.yandex.crowd.core.ui.fragment.FragmentArgumentDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.TrainingTaskCompletionViewBinding
import com.yandex.dalveto.androidapp.task.execution.v1.completion.CompletionDialog
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.ConfigurationChangedHelper
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult

import dependencies.requireDependencies
import delegates.lazyValue

internal class TrainingTaskCompletionDialog : CompletionDialog() {

    /**
     * ViewModelProvider keeps the view model across recreation of this dialog, so the factory, and
     * the component with it, run only when no view model exists yet for this owner.
     */
    private val viewModel: TrainingTaskCompletionViewModel by lazyValue { ViewModelProvider(
        this,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return TrainingTaskCompletionViewModel(
                    component = TrainingTaskCompletionComponent.builder()
                        .dependencies(requireDependencies<TrainingTaskCompletionDependencies>())
                        .trainingResult(trainingResult)
                        .build()
                ) as T
            }
        },
    ).get(TrainingTaskCompletionViewModel::class.java) }

    /**
     * Stored in the fragment arguments under KEY_TRAINING_RESULT, so it is read back after
     * recreation; newInstance sets it before the factory can read it.
     */
    private var trainingResult: FinishTrainingResult by FragmentArgumentDelegate(
        KEY_TRAINING_RESULT,
        FinishTrainingResult::class
    )

    private var _viewBinding: TrainingTaskCompletionViewBinding? = null
    /**
     * Fails with IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val viewBinding
        get() = checkNotNull(_viewBinding)

    private val configurationHelper: ConfigurationChangedHelper by lazyValue {
        ConfigurationChangedHelper(R.layout.training_task_completion_view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = TrainingTaskCompletionViewBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTrainingResultView()
        setupBackButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the views are not kept past their destruction.
        _viewBinding = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationHelper.onConfigurationChanged(viewBinding.root, newConfig)
    }

    private fun setupTrainingResultView() {
        with(viewBinding.vTrainingResult.root) {
            presenter = viewModel.trainingResultPresenter
        }
    }

    private fun setupBackButtons() {
        with(viewBinding) {
            // Closing and the bottom buttons both work through the view model, which outlives the
            // view.
            btnClose.setOnClickListener { viewModel.onGoToTaskListClick() }
            btnsBottom.root.presenter = viewModel.bottomControlPresenter
        }
    }

    companion object {
        private const val KEY_TRAINING_RESULT = "Dialog.trainingResult"

        @JvmStatic
        fun newInstance(trainingResult: FinishTrainingResult) =
            TrainingTaskCompletionDialog().apply {
                this.trainingResult = trainingResult
            }
    }
}
