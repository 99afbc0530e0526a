/*
 * Shows the skills list screen as an MVI view: a presenter obtained in onCreate pushes
 * AchievementsSkillsState into render and one-off AchievementsSkillsEvent values into handle. User
 * input, such as pull-to-refresh, adapter callbacks and sort choices, flows back through the
 * actions relay. The inflated layout is kept across view destruction, so the list and refresh
 * wiring happens once per inflation. Rendering toggles the loading view and the refresh gesture,
 * then submits the new list, scrolling back to the top only if the first item was fully visible
 * beforehand.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.jakewharton.rxrelay2.PublishRelay
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction.Wish
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction.Wish.SkillsSortOrderSelected
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.AchievementsSkillsItem
import com.yandex.dalveto.androidapp.common.LoadingView
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.Consumer
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils
import com.yandex.dalveto.androidapp.utils.WebLinksUtils

class AchievementsSkillsFragment : BaseWorkerFragment(), MviView<AchievementsSkillsState, AchievementsSkillsEvent> {

    /**
     * Created in onCreate from a view wrapper around this fragment; ShowError events are routed
     * here.
     */
    private lateinit var errorHandlers: StandardErrorHandlers

    private lateinit var loadingView: LoadingView
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * The inflated layout is kept after onDestroyView and returned again by onCreateView, so the
     * same views and adapter survive when the fragment's view is recreated.
     */
    private var contentView: View? = null

    override val actions: PublishRelay<AchievementsSkillsAction> = PublishRelay.create()
    /**
     * True until a fresh inflation and again after every onDestroyView; onViewCreated wires the
     * refresh listener and RecyclerView only when it is false, so a reused layout does not get a
     * second scroll listener.
     */
    private var isViewRetained: Boolean = true

    /**
     * Adapter callbacks are forwarded as actions unchanged.
     */
    private val adapter: AchievementsSkillsAdapter = AchievementsSkillsAdapter { actions.accept(it) }
    /**
     * Once it has dispatched its own pending animations, this animator waits through the isRunning
     * listener until they finish, and only then lets the adapter run its pending animations.
     */
    private val itemAnimator: DefaultItemAnimator = object : DefaultItemAnimator() {
        override fun runPendingAnimations() {
            super.runPendingAnimations()
            isRunning { adapter.runPendingAnimations() }
        }
    }

    /* Keeps the list scrolled to the top after a new list is committed */
    private val commitCallback = Runnable { recyclerView.post { recyclerView.scrollToPosition(0) } }

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        setupWithInjections(injector)
        errorHandlers = StandardErrorHandlers(SimpleStandardErrorsView.create(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Only the first call inflates; later calls return the kept view.
        if (contentView == null) {
            val inflatedView = inflater.inflate(R.layout.fragment_achievements_skills, container, false)
            injectViews(inflatedView)
            contentView = inflatedView
            isViewRetained = false
        }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewRetained = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        // A reused layout keeps its listeners and adapter, so only a freshly inflated one is
        // wired.
        if (!isViewRetained) {
            setUpSwipeRefreshLayout()
            setUpRecyclerView()
        }
    }

    private fun injectViews(rootView: View) {
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout)
        recyclerView = rootView.findViewById(R.id.recyclerViewAchievementsSkills)
        loadingView = rootView.findViewById(R.id.loadingView)
    }

    private fun setUpToolbar() {
        requireActivity().setTitle(R.string.achievements_skills_title)
    }

    private fun setUpSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener { actions.accept(Wish.Refresh.INSTANCE) }
    }

    private fun setUpRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.itemAnimator = itemAnimator
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling settles and no item animation is in progress, the adapter's
                // pending animations run here; otherwise the item animator starts them when it
                // finishes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !itemAnimator.isRunning()) {
                    adapter.runPendingAnimations()
                }
            }
        })
    }

    /**
     * The presenter is scoped to this fragment through ViewModelProvider, so it outlives view
     * recreation; the observer added to the lifecycle pairs it with this view.
     */
    override fun setupWithInjections(injector: WorkerComponent) {
        val viewModelFactory = injector.achievementsSkillsComponentBuilder()
                .build()
                .viewModelFactory()
        val viewModel = ViewModelProvider(this, viewModelFactory)
                .get(AchievementsSkillsPresenter::class.java)
        val lifecycleObserver = MviLifecycleObserver(viewModel, this)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun render(state: AchievementsSkillsState) {
        renderLoading(state.loading)
        renderListItems(state.listItems)
    }

    override fun handle(event: AchievementsSkillsEvent) {
        // The when is used as an expression through checkRemainingBranches, so the compiler
        // requires a branch for every AchievementsSkillsEvent subtype.
        when (event) {
            is AchievementsSkillsEvent.ShowError -> errorHandlers.handle(event.error)
            AchievementsSkillsEvent.ShowRatingInfo -> {
                // The positive button opens the more-info URL; the negative button only dismisses
                // the dialog.
                DalvetoDialog.builder()
                        .setCancelable(true)
                        .setContent(DalvetoTextUtils.fromHtml(getString(R.string.rating_info_content)))
                        .setPositiveButton(R.string.rating_info_positive_button, { _, _ ->
                                WebLinksUtils.openUrl(requireContext(), getString(R.string.rating_more_info_url))
                            })
                        .setNegativeButton(R.string.rating_info_negative_button, null)
                        .build(requireContext())
                        .show()
            }
            is AchievementsSkillsEvent.ShowSkillsSortDialogEvent -> showSkillsSortDialog(event.current)
        }.checkRemainingBranches
    }

    private fun showSkillsSortDialog(order: SkillsSortOrder) {
        // Options follow displayOrder, and the same list maps the chosen index back: with sorted
        // [A, B, C] and current B, index 1 is preselected, and picking index 2 emits C.
        val sortOrders = SkillsSortOrder.values().sortedBy { it.displayOrder }
        val choice = sortOrders.map { requireContext().getString(it.textResId) }
        DalvetoDialog.Builder()
            .setTitle(R.string.skills_sort_dialog_title)
            .setPositiveButtonWithChoice(R.string.filters_apply, choice, sortOrders.indexOf(order), Consumer {
                actions.accept(SkillsSortOrderSelected(sortOrders[it]))
            })
            .setNegativeButton(R.string.cancel, null)
            .build(requireContext())
            .show()
    }

    private fun renderListItems(listItems: List<AchievementsSkillsItem>) {
        // This is checked before submitting: if the list was at the very top, the commit callback
        // scrolls to position 0 after the update so newly added top items stay in view; otherwise
        // the user's scroll position is left alone.
        val afterAdapterLoaded = if (isFirstRecyclerViewItemVisible()) commitCallback else null
        adapter.submitList(listItems, afterAdapterLoaded)
    }

    private fun renderLoading(loading: Boolean) {
        if (loading) {
            loadingView.show()
        } else {
            loadingView.hide()
        }
        // Pull-to-refresh is disabled while loading, so a second refresh cannot be started.
        swipeRefreshLayout.isEnabled = !loading
    }

    private fun isFirstRecyclerViewItemVisible(): Boolean {
        val layoutManager = recyclerView.layoutManager
        // False when no LinearLayoutManager is set yet, and when the first item is only partly
        // visible.
        return layoutManager is LinearLayoutManager &&
                layoutManager.findFirstCompletelyVisibleItemPosition() == 0
    }

    companion object {
        /**
         * The getter builds a new fragment on every access.
         */
        val newInstance: AchievementsSkillsFragment
            get() = AchievementsSkillsFragment()
    }
}
