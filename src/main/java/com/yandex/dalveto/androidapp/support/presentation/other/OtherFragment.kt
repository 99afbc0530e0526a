/*
 * Shows the list of "other" sections on screen, driven by an MVI presenter. In onCreate the
 * fragment injects its dependencies, gets the presenter and adds an MviLifecycleObserver that
 * connects the presenter to this view. Each render call pushes state into the loading view, the
 * list adapter and the dialog helpers. Section clicks and dialog dismissals go back to the
 * presenter as Wish actions through the actions relay. The view binding is usable only between
 * onViewCreated and onDestroyView, and the navigator is attached only between onResume and
 * onPause.
 */
package com.yandex.dalveto.androidapp.support.presentation.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.databinding.FragmentOtherBinding
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackDialog
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.support.di.OtherComponent
import com.yandex.dalveto.androidapp.support.domain.entities.OtherDialog
import com.yandex.dalveto.androidapp.support.domain.entities.OtherItem
import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder
import com.yandex.dalveto.androidapp.versions.view.NewVersionDialogs
import com.yandex.dalveto.androidapp.versions.view.NewVersionView
import javax.inject.Inject
import com.jakewharton.rxrelay2.PublishRelay

class OtherFragment : Fragment(), MviView<OtherState, OtherEvent> {

    @Inject
    lateinit var navigatorHolder: SupportNavigatorHolder

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Single channel for every user intent this view produces, namely section clicks and dialog
     * dismissals; a PublishRelay passes each value only to the subscribers present at that moment
     * and never terminates.
     */
    override val actions: PublishRelay<OtherAction> = PublishRelay.create()

    /**
     * Lazy because requireActivity throws before the fragment is attached; it is built on the
     * first renderDialog call and reports any dismissal as HideDialog.
     */
    private val dialogs: NewVersionView by lazy {
        NewVersionDialogs(requireActivity()) { actions.accept(OtherAction.Wish.HideDialog) }
    }

    /**
     * Lazy for the same reason; screens it opens go into R.id.container through
     * childFragmentManager.
     */
    private val navigator: AppNavigator by lazy {
        AppNavigator(requireActivity(), R.id.container, childFragmentManager)
    }

    private lateinit var errorHandler: StandardErrorHandlers
    private var _binding: FragmentOtherBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onViewCreated or
     * after onDestroyView.
     */
    private val binding: FragmentOtherBinding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view exists, so viewModelFactory and navigatorHolder are ready
        // for the later callbacks.
        setupDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_other, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentOtherBinding.bind(view)
        // A new handler is built for each view, because the error view is tied to the current
        // view.
        errorHandler = StandardErrorHandlers(SimpleStandardErrorsView.create(this))
        setUpTitle()
        setUpRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Navigation commands reach this navigator only while the fragment is resumed; onPause
        // removes it again.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.removeNavigator()
    }

    override fun handle(event: OtherEvent) {
        when (event) {
            is OtherEvent.ShowError -> errorHandler.handle(event.error)
        }
    }

    /**
     * Every call applies the full state, so loading, list and dialog always match the latest
     * state.
     */
    override fun render(state: OtherState) {
        renderLoading(state.loading)
        renderItems(state.items)
        renderDialog(state.dialog)
    }

    private fun renderDialog(dialog: OtherDialog) {
        when (dialog) {
            OtherDialog.None -> dialogs.dismissDialog()

            OtherDialog.ActualVersion -> dialogs.showActualVersionDialog()

            is OtherDialog.HasMinVersion -> dialogs.showMinVersionDialog(dialog.action)
            is OtherDialog.HasMaxVersion -> dialogs.showMaxVersionDialog(dialog.action)

            OtherDialog.UpdateAndroidOsStrict -> dialogs.showUpdateOsStrictDialog()
            OtherDialog.UpdateAndroidOsSoft -> dialogs.showUpdateOsSoftDialog()

            OtherDialog.Feedback -> showFeedbackDialog()
        }
    }

    private fun renderItems(list: List<OtherItem>) {
        // The cast depends on setUpRecyclerView having run, so render must only arrive after
        // onViewCreated.
        val adapter = binding.recyclerViewSections.adapter as OtherSectionsAdapter
        adapter.submitList(list)
    }

    private fun renderLoading(loading: Boolean) {
        if (loading) binding.loadingView.show() else binding.loadingView.hide()
    }

    private fun setUpRecyclerView() {
        binding.recyclerViewSections.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = OtherSectionsAdapter {
                actions.accept(OtherAction.Wish.NavigateToSection(it))
            }
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    private fun setUpTitle() {
        requireActivity().setTitle(getString(R.string.others_title))
    }

    private fun setupDependencies() {
        // If there is no worker component, setup returns early: nothing is injected and no
        // presenter is attached.
        val workerComponent: WorkerComponent = DalvetoApplication.getInjectManager().workerComponent ?: return
        val component = workerComponent
            .otherComponentBuilder()
            .build()

        setupDependencies(component)
    }

    private fun setupDependencies(component: OtherComponent) {
        // Must run before viewModelFactory is read on the next line.
        component.inject(this)
        val viewModel =
            ViewModelProvider(this, viewModelFactory)[OtherPresenter::class.java]

        lifecycle.addObserver(
            MviLifecycleObserver(viewModel, this)
        )
    }

    private fun showFeedbackDialog() {
        // Shown through the parent fragment manager; closing it sends HideDialog, like the other
        // dialogs.
        FeedbackDialog.show(parentFragmentManager, FeedbackSource.MANUAL) {
            actions.accept(OtherAction.Wish.HideDialog)
        }
    }

    companion object {
        @JvmStatic
        fun getNewInstance() = OtherFragment()
    }
}
