/*
 * Shows the achievements grid as an MVI view. Gestures are pushed into the actions relay, and the
 * presenter from the ViewModel provider answers through render with new state and through handle
 * with one-off events. Injection and attaching the lifecycle observer that links presenter and
 * view happen in onPreCreate. The view binding exists only between onCreateView and onDestroyView.
 * Awards and achievement details open as bottom sheets under one shared tag, and any sheet already
 * under that tag is dismissed first so the new one replaces it. The fragment also answers
 * dependency lookups from its injected map.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.jakewharton.rxrelay2.PublishRelay

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.achievements.di.overview.DaggerAchievementsOverviewComponent
import com.yandex.dalveto.androidapp.achievements.presentation.awards.AchievementAwardsFragment
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementViewModel
import com.yandex.dalveto.androidapp.achievements.presentation.details.AchievementDetailsFragment
import com.yandex.dalveto.androidapp.achievements.presentation.overview.AchievementsOverviewAction.UiEvent
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.AchievementAdapterDelegate
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.CategoryAdapterDelegate
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.NoAchievementsAdapterDelegate
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent

import dependencies.AppDependencies
import dependencies.DependencyResolver

import javax.inject.Inject

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError

class AchievementsOverviewFragment : BaseWorkerFragment(),
    MviView<AchievementsOverviewState, AchievementsOverviewEvent>, DependencyResolver {
    /**
     * Relay required by the MviView contract; the refresh and click listeners installed in
     * setupViews push UiEvent values into it.
     */
    override val actions: PublishRelay<AchievementsOverviewAction> = PublishRelay.create()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dependenciesMap: Map<Class<out AppDependencies>, @JvmSuppressWildcards AppDependencies>

    private lateinit var errorHandlers: StandardErrorHandlers

    private var _binding: AchievementsOverviewFragmentBinding? = null
    /**
     * Throws IllegalStateException if read outside the window from onCreateView to onDestroyView,
     * for example from a callback after the view is gone.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?, deps: WorkerComponent) {
        super.onCreate(savedInstanceState, deps)
        // handleError relies on errorHandlers, which is a lateinit field set only here.
        val errorHandler = SimpleStandardErrorsView.createNotNull(this)
        errorHandlers = StandardErrorHandlers(errorHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AchievementsOverviewFragmentBinding.inflate(inflater, container)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the old view hierarchy; any render or getAdapter call
        // after this would throw through binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onPreCreate(savedInstanceState: Bundle?, deps: WorkerComponent) {
        super.onPreCreate(savedInstanceState, deps)
        // Performs injection and attaches the presenter observer; viewModelFactory and
        // dependenciesMap stay uninitialised until this has run.
        setupWithInjections(deps)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.nav_title_achievements)
        // The details asked for on opening are shown once, not again after recreation.
        if (savedInstanceState == null) {
            // A missing argument, or a null id stored by getNewInstance(null), opens nothing.
            arguments?.getString(ACHIEVEMENT_ID_ARG)?.let(::showDetails)
        }
    }

    override fun setupWithInjections(deps: WorkerComponent) {
        DaggerAchievementsOverviewComponent.builder()
            .achievementsOverviewDeps(deps)
            .build()
            .inject(this)

        // Scoped to this fragment, so the same presenter instance is returned while the fragment's
        // ViewModelStore lives, including across configuration changes.
        val presenterRouter = ViewModelProvider(this, viewModelFactory).get(AchievementsOverviewPresenter::class.java)

        // The observer connects presenter and view according to the fragment lifecycle.
        val lifecycleObserver = MviLifecycleObserver(presenterRouter, this)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun handle(event: AchievementsOverviewEvent) {
        // Reading a property off the when makes it an expression, so the compiler requires a
        // branch for every event subtype.
        when (event) {
            is AchievementsOverviewEvent.ShowAwards -> showAwards()
            is AchievementsOverviewEvent.ShowDetails -> showDetails(event.achievementId)
            is AchievementsOverviewEvent.HandleError -> handleError(event.error)
        }.checkRemainingBranches
    }

    override fun render(state: AchievementsOverviewState) {
        binding.run {
            // The loading view follows showLoading, and the adapter is given the state's full item
            // list on every render.
            if (state.showLoading) loadingView.show() else loadingView.hide()
            getAdapter().submitList(state.listItems)
        }
    }

    /**
     * Looks up by exact class key and returns null when the injected map has no entry for it.
     */
    override fun find(clazz: Class<out AppDependencies>): AppDependencies? = dependenciesMap[clazz]

    /**
     * Dismisses while allowing state loss, so it still works after state is saved; a fragment
     * under the tag that is not a bottom sheet dialog is left alone.
     */
    private fun closePreviousFragment() {
        (childFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) as? com.google.android.material.bottomsheet.BottomSheetDialogFragment)
            ?.dismissAllowingStateLoss()
    }

    // Achievements take a single cell, every other item spans the whole row
    private fun createGridLayoutManager() =
        with(requireContext().resources.getInteger(R.integer.achievements_columns)) {
            // Here this is the column count from resources: with 3 columns, an achievement takes 1
            // of the 3 cells while a header or category takes all 3.
            GridLayoutManager(requireContext(), this).apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    // Reads the adapter's current list, so the adapter must already be set and the
                    // position must fall inside that list.
                    override fun getSpanSize(position: Int): Int =
                        if (getAdapter().currentList[position] is AchievementViewModel) 1 else this@with
                })
            }
        }

    /**
     * Depends on setupViews having installed the delegation adapter; if called before that, the
     * cast fails.
     */
    private fun getAdapter(): com.yandex.crowd.core.adapterdelegates.DelegationAdapter<AdapterItem> =
        binding.rvAchievements.adapter as com.yandex.crowd.core.adapterdelegates.DelegationAdapter<AdapterItem>

    private fun handleError(e: Throwable) {
        // Passes the throwable together with the overview error code to the shared standard
        // handlers.
        errorHandlers.handle(e, InteractorError.ACHIEVEMENTS_OVERVIEW_ERROR)
    }

    private fun setupViews() {
        with(binding) {
            // Swipe-to-refresh only emits RefreshSwiped into actions.
            srlAchievements.setOnRefreshListener {
                actions.accept(UiEvent.RefreshSwiped)
            }
            rvAchievements.apply {
                layoutManager = createGridLayoutManager()
                // Each delegate handles its own item type; achievement taps and the empty-state
                // button are turned into UiEvent values.
                adapter = com.yandex.crowd.core.adapterdelegates.AdapterDelegates.create(
                    com.yandex.crowd.core.adapterdelegates.DiffItemCallback(),
                    AchievementAdapterDelegate(
                        onItemClickListener = {
                            actions.accept(UiEvent.AchievementClicked(it))
                        },
                    ),
                    CategoryAdapterDelegate(),
                    bb.HeaderAdapterDelegate(-1, 1),
                    NoAchievementsAdapterDelegate(
                        onChooseTasksClickListener = {
                            actions.accept(UiEvent.ChooseTasksClicked)
                        },
                    ),
                )
                // Declares that content changes never resize the RecyclerView itself, so it can
                // skip relayout of its bounds.
                setHasFixedSize(true)
            }
        }
    }

    private fun showAwards() {
        closePreviousFragment()
        // Uses the same tag as showDetails, so closePreviousFragment finds whichever sheet is
        // open.
        AchievementAwardsFragment.newInstance.show(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    private fun showDetails(achievementId: String) {
        closePreviousFragment()
        AchievementDetailsFragment.getNewInstance(achievementId).show(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    companion object {
        private const val BOTTOM_SHEET_TAG = "BottomSheet"

        private const val ACHIEVEMENT_ID_ARG = "achievementId"

        fun getNewInstance(): AchievementsOverviewFragment = AchievementsOverviewFragment()

        /**
         * A null id is stored as is, so onViewCreated finds nothing to open.
         */
        fun getNewInstance(achievementId: String?): AchievementsOverviewFragment =
            AchievementsOverviewFragment().apply {
                arguments = Bundle().apply { putString(ACHIEVEMENT_ID_ARG, achievementId) }
            }
    }
}
