/*
 * Dialog fragment that shows a session income view, favorites controls and two back buttons. Its
 * pool id and session income live in the fragment arguments, and the view model factory reads them
 * to build IncomesTaskCompletionComponent. The view model then hands each child view its
 * presenter. Button clicks go to the view model, which forwards them to the host's listener. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.crowd.core.ui.fragment.argument
import com.yandex.crowd.core.ui.fragment.argumentOrNull
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.IncomesTaskCompletionViewBinding
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.ConfigurationChangedHelper
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome
import dependencies.requireDependencies

/**
 * Task completion dialog showing the session income block, the favorites controls
 * and buttons to go back to the task list.
 */
internal class IncomesTaskCompletionDialog : TaskCompletionDialog() {

    /**
     * The factory runs only when the view model is first created, so the component is built once
     * per view model and survives configuration changes. It reads poolId and sessionIncome, so the
     * arguments must already be set, as newInstance does.
     */
    private val viewModel: IncomesTaskCompletionViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always returns this view model, so the cast
                 * holds only for this viewModels call.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    IncomesTaskCompletionViewModel(
                        IncomesTaskCompletionComponent.builder()
                            .dependencies(requireDependencies())
                            .poolId(poolId)
                            .sessionIncome(sessionIncome)
                            .build()
                    ) as T
            }
        }
    )

    /**
     * The helper is made on first use and is tied to this screen's layout resource.
     */
    private val configurationHelper: ConfigurationChangedHelper by lazy {
        ConfigurationChangedHelper(R.layout.incomes_task_completion_view)
    }

    /**
     * Stored in the fragment arguments under KEY_POOL_ID, so the value is restored with the
     * fragment.
     */
    private var poolId: Long by argument(KEY_POOL_ID)

    /**
     * A null value is allowed and is passed through to the component as is.
     */
    private var sessionIncome: SessionIncome? by argumentOrNull(KEY_SESSION_INCOME)

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment keeps no
     * reference to destroyed views.
     */
    private var _viewBinding: IncomesTaskCompletionViewBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val viewBinding: IncomesTaskCompletionViewBinding
        get() = checkNotNull(_viewBinding)

    /**
     * Close and back both do the same thing: return to the task list through the view model.
     */
    private fun setupBackButtons() {
        viewBinding.apply {
            btnClose.setOnClickListener { viewModel.onGoToTaskListClick() }
            btnBack.setOnClickListener { viewModel.onGoToTaskListClick() }
        }
    }

    private fun setupFavoritesControlsView() {
        viewBinding.vFavoritesControls.root.presenter = viewModel.favoritesControlsPresenter
    }

    private fun setupSessionIncomeView() {
        viewBinding.vSessionIncome.root.presenter = viewModel.sessionIncomePresenter
    }

    /**
     * Passes the current root view and the new configuration to the helper, so this needs a live
     * view binding.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        configurationHelper.onConfigurationChanged(viewBinding.root, newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = IncomesTaskCompletionViewBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    /**
     * The view is dropped after super returns, but the fragment itself may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first access to viewModel here triggers the factory, which builds the component
        // before the presenters are assigned.
        setupSessionIncomeView()
        setupFavoritesControlsView()

        setupBackButtons()
    }

    companion object {

        private const val KEY_POOL_ID = "Dialog.poolId"
        private const val KEY_SESSION_INCOME = "Dialog.sessionIncome"

        /**
         * Writes both values through the argument delegates before the fragment is attached;
         * sessionIncome may be null.
         */
        @JvmStatic
        fun newInstance(poolId: Long, sessionIncome: SessionIncome?) =
            IncomesTaskCompletionDialog().apply {
                this.poolId = poolId
                this.sessionIncome = sessionIncome
            }
    }
}
