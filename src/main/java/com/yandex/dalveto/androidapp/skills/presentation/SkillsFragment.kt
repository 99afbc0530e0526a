/*
 * Shows the worker's skills screen: a pull-to-refresh list of language skills and requester
 * skills. State and one-off events come from SkillsPresenter through MviLifecycleObserver, and
 * every user gesture goes back as a SkillsAction value through the actions relay. Injection runs
 * from onPreCreate, while onCreate builds the error handlers and the swipe helper that the adapter
 * setup in onViewCreated uses. render pushes the loading flag and the list items into the binding
 * and the adapter. handle turns events into dialogs: a profile validation failure about the number
 * of languages, found anywhere in the cause chain, gets its own dialog, and other errors go to the
 * standard handlers.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.DelegationAdapterFactory
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult
import com.yandex.dalveto.androidapp.profile.domain.exceptions.ProfileValidationException
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.skills.presentation.items.LanguageSkillAdapterDelegate
import com.yandex.dalveto.androidapp.skills.presentation.items.LanguageSkillsHeaderAdapterDelegate
import com.yandex.dalveto.androidapp.skills.presentation.items.NoSkillsAdapterDelegate
import com.yandex.dalveto.androidapp.skills.presentation.items.RequesterSkillAdapterDelegate
import com.yandex.dalveto.androidapp.skills.presentation.items.RequesterSkillsHeaderAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.TooltipItemAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskActionImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskViewImpl
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import delegates.DividerAdapterDelegate
import spacing.SpacingDelegate as SpacingAdapterDelegate
import javax.inject.Inject
import delegates.lazyValue
import relay.ActionRelay
import web.WebRouter

class SkillsFragment : BaseWorkerFragment(), MviView<SkillsState, SkillsEvent> {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the fragment does not
     * keep a destroyed view hierarchy.
     */
    private var _binding: SkillsFragmentBinding? = null
    /**
     * checkNotNull throws IllegalStateException when the binding is read outside that window, for
     * example by a render after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * One helper is shared by all language skill rows and the scroll listener, so swipe-reveal
     * state is tracked in one place; it is created in onCreate, before setupContentView hands it
     * to the rows.
     */
    private lateinit var swipeRevealLayoutBinderHelper: ViewBinderHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var errorHandlers: StandardErrorHandlers

    @Inject
    lateinit var webRouter: WebRouter

    @Inject
    lateinit var syncExperimentsInteractor: SyncExperimentsInteractor

    @Inject
    lateinit var commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver

    @Inject
    lateinit var resumeTaskModel: ResumeTaskModel

    /**
     * The block reads requireContext and the injected fields, so it must only be evaluated once
     * the fragment is attached and injected; the Lazy itself is passed to the language skill rows.
     */
    private val resumeTaskActionLazy: Lazy<ResumeTaskActionImpl> = lazyValue {
        val view = ResumeTaskViewImpl(
            context = requireContext(),
            syncExperimentsInteractor = syncExperimentsInteractor,
            commonTaskDerivedDataResolver = commonTaskDerivedDataResolver,
            webRouter = webRouter
        )
        val model = resumeTaskModel

        ResumeTaskActionImpl(view, model)
    }

    /**
     * Outgoing stream of user intents: the refresh listener, the row callbacks and the sorting
     * dialog all push into this relay.
     */
    override val actions: ActionRelay<SkillsAction> = ActionRelay.create()

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)

        errorHandlers = StandardErrorHandlers(
            SimpleStandardErrorsView.createNotNull(this)
        )

        swipeRevealLayoutBinderHelper =
            ViewBinderHelper(
                true
            )
    }

    override fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onPreCreate(savedInstanceState, injector)

        setupWithInjections(injector)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SkillsFragmentBinding.inflate(inflater, container)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarView()
        setupContentView()
    }

    override fun handle(event: SkillsEvent) {
        when (event) {
            is SkillsEvent.ShowRequesterSkillsSortingConfirmationDialog -> {
                showRequesterSkillsSortingConfirmationDialog(event.sorting)
            }
            is SkillsEvent.HandleError -> {
                handleError(event.throwable)
            }
        }.checkRemainingBranches
    }

    override fun render(state: SkillsState) {
        val binding = binding

        // Once loading ends, the pull-to-refresh spinner is also stopped, because the refresh
        // listener only sends RefreshSwiped and never clears isRefreshing itself.
        if (state.showLoading) {
            binding.loadingView.show()
        } else {
            binding.loadingView.hide()
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // The list is submitted on every render, whether or not loading is shown.
        adapter.submitList(state.listItems)
    }

    override fun onDestroyView() {
        // The binding is cleared before super.onDestroyView.
        _binding = null
        super.onDestroyView()
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        // Field injection must finish before the next line, which needs viewModelFactory.
        injector.skillsComponentBuilder().build().inject(this)

        // The presenter is scoped to this fragment through ViewModelProvider, so a recreated view
        // gets the same presenter; the lifecycle observer connects it to this MviView.
        val presenter = ViewModelProvider(this, viewModelFactory).get(SkillsPresenter::class.java)
        val observer = MviLifecycleObserver(presenter, this)

        lifecycle.addObserver(observer)
    }

    private fun handleError(e: Throwable) {
        // The two language-count checks come first. A LANGUAGES result of BLANK shows the minimum
        // dialog and INVALID shows the maximum dialog. Any other throwable goes to the standard
        // handlers with SKILLS_UNKNOWN_ERROR, including a validation exception with other results.
        when {
            e.isMinLanguagesNumberError() -> {
                showMinLanguagesNumberDialog()
            }
            e.isMaxLangaugesNumberError() -> {
                showMaxLangaugesNumberDialog()
            }
            else -> {
                errorHandlers.handle(e, SandboxErrorCode.SKILLS_UNKNOWN_ERROR)
            }
        }
    }

    /**
     * The adapter is read back from the RecyclerView on each access, so it always matches the
     * current binding.
     */
    private val adapter get() = binding.recyclerView.adapter as DelegationAdapter<DiffItem>

    private fun setupContentView() {
        with(binding) {
            swipeRefreshLayout.setOnRefreshListener {
                actions.accept(SkillsAction.UiEvent.RefreshSwiped)
            }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Each row type gets one delegate, and the click callbacks only translate taps into
            // SkillsAction.UiEvent values for the presenter.
            recyclerView.adapter = DelegationAdapterFactory.create(
                DiffItemCallback(),
                LanguageSkillsHeaderAdapterDelegate {
                    actions.accept(SkillsAction.UiEvent.AddLanguageClicked)
                },
                LanguageSkillAdapterDelegate(
                    resources = resources,
                    viewBinderHelper = swipeRevealLayoutBinderHelper,
                    resumeTaskActionLazy = resumeTaskActionLazy,
                    onConfirmClickListener = { skill ->
                        actions.accept(SkillsAction.UiEvent.ConfirmLanguageSkillClicked(skill))
                    },
                    onRemoveClickListener = { languageId ->
                        actions.accept(SkillsAction.UiEvent.RemoveLanguageClicked(languageId))
                    }
                ),
                RequesterSkillAdapterDelegate(),
                RequesterSkillsHeaderAdapterDelegate {
                    actions.accept(SkillsAction.UiEvent.RequesterSkillsSortingClicked)
                },
                TooltipItemAdapterDelegate {
                    actions.accept(SkillsAction.UiEvent.TooltipClicked(it))
                },
                DividerAdapterDelegate(-1, 1),
                SpacingAdapterDelegate(R.dimen.crowd_padding_XL),
                NoSkillsAdapterDelegate()
            )

            recyclerView.addItemDecoration(LanguageSkillAdapterDelegate.ItemDecoration(requireContext()))

            // Closes any revealed swipe row as soon as the user starts dragging the list, so open
            // rows do not stay revealed while it scrolls.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        swipeRevealLayoutBinderHelper.closeAll()
                    }
                }
            })

            recyclerView.setHasFixedSize(true)
        }
    }

    private fun setupToolbarView() {
        requireActivity().setTitle(R.string.nav_title_skills)
    }

    private fun showMaxLangaugesNumberDialog() {
        val dialog = DalvetoDialog.Builder()
            .setTitle(R.string.profile_edit_languages_error_max_number_title)
            .setContent(R.string.profile_edit_languages_error_max_number_description)
            .setPositiveButton(R.string.ok, null)
            .setCancelable(true)
            .build(requireContext())
        dialog.show()
    }

    private fun showMinLanguagesNumberDialog() {
        val dialog = DalvetoDialog.Builder()
            .setTitle(R.string.profile_edit_languages_error_min_number_title)
            .setPositiveButton(R.string.ok, null)
            .setCancelable(true)
            .build(requireContext())
        dialog.show()
    }

    private fun showRequesterSkillsSortingConfirmationDialog(order: SkillsSortOrder) {
        // The options are shown in displayOrder. The preselected index is the current order's
        // position in that sorted array, and the chosen index is mapped back through the same
        // array. For example, if the current order has the second smallest displayOrder, row 1
        // starts checked, and picking row 0 sends the value with the smallest displayOrder.
        val values = SkillsSortOrder.values()
            .sortedBy { it.displayOrder }

        val dialog = DalvetoDialog.Builder()
            .setTitle(R.string.skills_sort_dialog_title)
            .setPositiveButtonWithChoice(
                R.string.filters_apply,
                values.map { quals -> requireContext().getString(quals.textResId) },
                values.indexOf(order)
            ) { selectedItemIndex -> actions.accept(SkillsAction.UiEvent.RequesterSkillsSortingSelected(values[selectedItemIndex])) }
            .setNegativeButton(R.string.core_ui___cancel, null)
            .build(requireContext())
        dialog.show()
    }

    companion object {

        fun getNewInstance() =
            SkillsFragment()
    }
}

/**
 * True only when a ProfileValidationException in the chain marks LANGUAGES as BLANK.
 */
private fun Throwable?.isMinLanguagesNumberError(): Boolean {
    val validationError = this.findValidationError() ?: return false

    return validationError.validationResult[ProfileField.LANGUAGES] == ProfileFieldValidationResult.BLANK
}

/**
 * True only when a ProfileValidationException in the chain marks LANGUAGES as INVALID.
 */
private fun Throwable?.isMaxLangaugesNumberError(): Boolean {
    val validationError = this.findValidationError() ?: return false

    return validationError.validationResult[ProfileField.LANGUAGES] == ProfileFieldValidationResult.INVALID
}

/**
 * Walks the cause chain from the receiver and returns the first ProfileValidationException. For
 * example, a RuntimeException wrapping one yields the wrapped exception on the second pass.
 */
private fun Throwable?.findValidationError(): ProfileValidationException? {
    var error = this

    while (true) {
        if (error is ProfileValidationException) {
            return error
        }

        val cause = error?.cause

        // Stops with null for a null receiver, or when the chain ends without a
        // ProfileValidationException.
        if (error == null || cause == null) {
            return null
        } else {
            error = cause
        }
    }
}
