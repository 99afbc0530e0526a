/*
 * Hosts the all tasks and bookmarked tasks tabs in a ViewPager, opening the argument tab, else the
 * last saved one, else all tasks. Each page selection saves the tab and pushes it into
 * currentTabUpdates. It also tracks the opening unless suppressed and moves open and closed
 * notifications from the previous page to the new one. In onViewCreated, a shared stream of
 * bookmarked-task counts drives the favourites badge and, with tab and hint state, a tooltip under
 * it shown only while started. View subscriptions live in viewLifecycleDisposable and are cleared
 * in onDestroyView.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import android.view.View
import com.google.android.material.tabs.TabLayout
import reporting.track
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.yandex.crowd.core.ui.fragment.FragmentArgument
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.TabsContentFragment
import com.yandex.dalveto.androidapp.common.FragmentTab
import com.yandex.dalveto.androidapp.common.ViewPagerAdapter
import com.yandex.dalveto.androidapp.common.ViewTooltip
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableTasksTabsPreferences
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.TasksTab
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.favorites.BookmarkedTasksFragment
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableTasksComponentHolder
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager
import dependencies.AppDependencies
import dependencies.DependencyResolver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import rxutils.delayUntilComplete

/**
 * Throws IllegalStateException when no custom view was set on the tab.
 */
internal val TabLayout.Tab.requireCustomView: View
    get() = customView ?: throw IllegalStateException("Required value was null.")

class AvailableTasksTabsFragment : TabsContentFragment(), DependencyResolver {

    // Stored in the fragment arguments, so an explicit tab survives recreation; null means fall
    // back to the saved tab.
    private var tabToOpen by FragmentArgument<TasksTab?>(TAB_TO_OPEN_ARGUMENT, TasksTab::class)
    // Fed by onPageSelected; it keeps no last value, so the hint stream built in onViewCreated
    // sees a tab only after a page is selected.
    private val currentTabUpdates = PublishSubject.create<TasksTab>()
    // Cleared rather than disposed in onDestroyView, so the same container can take subscriptions
    // when the view is created again.
    private val viewLifecycleDisposable = CompositeDisposable()

    /*
    * This flag controls whether we should track opening of the next page
    * */
    private var ignoreTrackingOfNextPageOpening = false
    // The page last told it was opened. onResume re-sends onPageOpened to it, and the next
    // selection sends it onPageClosed. It stays null when the selected page does not implement the
    // listener.
    private var previousPage: PageOpenedClosedListener? = null

    @Inject
    lateinit var availableTasksTabsPreference: AvailableTasksTabsPreferences
    @Inject
    lateinit var bookmarkedTasksCountManager: BookmarkedTasksCountManager

    @Inject
    lateinit var dependencies: Map<Class<out AppDependencies>, @JvmSuppressWildcards AppDependencies>
    @Inject
    lateinit var tooltipsInteractor: TooltipsInteractor

    // Assigned in setupTab for the favourites tab; the badge subscription reads it, so a count
    // arriving before setupTab ran would throw.
    private lateinit var tag: TextView
    // Hints waited for in addition to the bookmarked tab's own hints before the count tooltip may
    // appear.
    private val aditionalHintsToAwait = listOf(HintsEvent.HINT_TASK)

    // keep link to response tooltip to remove it forcefully on repeated showing
    private var lastShownTooltip: ViewTooltip.TooltipView? = null

    // Disposing the subscriptions also removes any shown tooltip through doOnDispose.
    override fun onDestroyView() {
        viewLifecycleDisposable.clear()
        super.onDestroyView()
    }

    // Injection runs here, before the view and page callbacks read the injected fields.
    override fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onPreCreate(savedInstanceState, injector)
        setupWithInjections(injector)
    }

    // Returning to the screen selects no page, so the current page is told directly that it is
    // open again.
    override fun onResume() {
        super.onResume()
        previousPage?.onPageOpened()
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { // ktlint-disable annotation
        super.onViewCreated(view, savedInstanceState)

        // publish() shares a single upstream subscription between the badge and tooltip chains.
        // Nothing flows until connect() at the end, so neither chain misses the first count.
        val sharedUpdates = bookmarkedTasksCountManager.availableBookmarkedTasksCountUpdates()
            .publish()

        val availableBookmarkedCountUpdates = sharedUpdates
            .observeOn(AndroidSchedulers.mainThread())

        // Shows the badge with the count text when a value is present and hides it otherwise.
        availableBookmarkedCountUpdates
            .subscribe { bookmarkedCount ->
                if (bookmarkedCount.isPresent) {
                    ViewUtils.updateVisibility(tag, View.VISIBLE)
                    tag.text = bookmarkedCount.get()
                } else {
                    ViewUtils.updateVisibility(tag, View.GONE)
                }
            }
            .addTo(viewLifecycleDisposable)

        // This local shadows the subject; hint lookups for the selected tab run on the io
        // scheduler.
        val currentTabUpdates = currentTabUpdates
            .observeOn(Schedulers.io())

        // switchMap drops the previous tab's hint stream when the tab changes.
        val showHintForCurrentTabUpdate = currentTabUpdates
            .switchMap { canShowBookmarkCountHintForTab(it) }

        // Emits only after both a count and a tab were seen, then on each change of either. For
        // example, a present count on the favourites tab with the hint allowed gives true.
        // Switching to all tasks then gives false, which removes the tooltip.
        Observables
            .combineLatest(sharedUpdates, showHintForCurrentTabUpdate) { available, forTab ->
                available.isPresent && forTab
            }
            .distinctUntilChanged()
            // each value is passed on only once the fragment is visible
            .delayUntilComplete { awaitFragmentIsVisible() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                // Keeps the tooltip from outliving the view once the chain is disposed.
                lastShownTooltip?.remove()
                lastShownTooltip = null
            }
            .subscribe {
                // The earlier tooltip is removed before deciding, so at most one is shown; false
                // only clears it.
                lastShownTooltip?.remove()
                lastShownTooltip = if (it) {
                    showBookmarkedCountTooltip(
                        tag,
                        requireActivity()
                            .findViewById<View>(R.id.hintsContainer) as ViewGroup
                    )
                } else {
                    null
                }
            }.addTo(viewLifecycleDisposable)

        // Connecting last starts the shared count stream once both subscribers are attached; the
        // disposable stops the upstream together with the view.
        sharedUpdates.connect().addTo(viewLifecycleDisposable)
    }

    // Page order here must agree with TasksTab.page and TasksTab.requireFromPage, which the other
    // callbacks use to map positions to tabs.
    override fun createAdapter(): ViewPagerAdapter =
        ViewPagerAdapter(
            childFragmentManager,
            FragmentTab({ AvailableTasksFragmentImpl.newInstance }, requireContext().getString(R.string.tab_title_all_tasks)),
            FragmentTab({ BookmarkedTasksFragment.newInstance }, requireContext().getString(R.string.tab_title_favourite_tasks))
        )

    // Picks the start page: the argument tab, else the last saved tab, else all tasks. For
    // example, with no argument and FAVORITES saved, favourites opens.
    override fun setupViewPager(viewPager: ViewPager): Int {
        val tabToOpen: TasksTab =
            tabToOpen ?: availableTasksTabsPreference.lastOpenedTab ?: TasksTab.ALL_TASKS

        return tabToOpen.page
    }

    // Only the favourites tab gets the badge layout; its badge view is kept in tag for the count
    // updates.
    override fun setupTab(tab: TabLayout.Tab, position: Int) {
        when (TasksTab.requireFromPage(position)) {
            TasksTab.ALL_TASKS -> {
                tab.setCustomView(R.layout.tab_item_common)
            }
            TasksTab.FAVORITES -> {
                tab.setCustomView(R.layout.tab_item_with_badge)

                tag = requireNotNull(tab.customView).findViewById(R.id.tab_badge)
            }
        }
    }

    override fun createOnPageChangeListener(): ViewPager.OnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val currentOpenedTab = TasksTab.requireFromPage(position)
                // Persisted on each selection so that a later open without an argument returns to
                // this tab.
                availableTasksTabsPreference.saveLastOpendedTab(currentOpenedTab)

                currentTabUpdates.onNext(currentOpenedTab)

                trackCurrentOpenedScreen(currentOpenedTab)

                // The old page is closed before the new one is opened. Clearing previousPage first
                // leaves it null when the new page is not a listener.
                previousPage?.onPageClosed()
                previousPage = null
                val currentFragment = adapter.getFragmentAt(viewPager, position)
                if (currentFragment !is PageOpenedClosedListener) {
                    return
                }
                currentFragment.onPageOpened()
                previousPage = currentFragment
            }
        }

    override fun getTitle(): String = ""

    // The flag is consumed by the next onPageSelected, so only that one switch skips tracking.
    fun updatePage(screenToOpen: TasksTab, ignoreTrackingOfNextPageOpening: Boolean) {
        this.ignoreTrackingOfNextPageOpening = ignoreTrackingOfNextPageOpening
        viewPager.setCurrentItem(screenToOpen.page, true)
    }

    // Answers lookups by class from the injected map; returns null for classes with no entry.
    override fun find(clazz: Class<out AppDependencies>): AppDependencies? {
        return dependencies[clazz]
    }

    // The holder comes from this fragment's ViewModelStore, so the same holder is returned while
    // that store lives, including across configuration changes.
    override fun setupWithInjections(injector: WorkerComponent) {
        ViewModelProvider(this).get(AvailableTasksComponentHolder::class.java)
            .getComponent(injector)
            .inject(this)
    }

    // Tracking is skipped once when the flag is set; the flag is reset after every selection
    // either way.
    private fun trackCurrentOpenedScreen(currentOpenedTab: TasksTab) {
        if (!ignoreTrackingOfNextPageOpening) {
            currentOpenedTab.openTrackingEvent.track()
        }
        ignoreTrackingOfNextPageOpening = false
    }

    private fun canShowBookmarkCountHintForTab(tab: TasksTab) = when (tab) {
        TasksTab.ALL_TASKS -> Observable.just(false)
        TasksTab.FAVORITES -> {
            // Watched hints are the bookmarked fragment's own, plus HINT_TASK and the count hint
            // itself.
            val supportedHints = BookmarkedTasksFragment.SUPPORTED_HINTS + aditionalHintsToAwait
            val totalWatchedHints = supportedHints + HintsEvent.HINT_BOOKMARKED_COUNT
            tooltipsInteractor.hintUpdates(*totalWatchedHints).map { hintsData ->
                // shown only when none of the other watched hints can be shown
                hintsData.shouldShow(HintsEvent.HINT_BOOKMARKED_COUNT) && !hintsData.anyHintCanBeShown(supportedHints)
            }
        }
    }

    private fun HintUpdateData.anyHintCanBeShown(hintsEvents: Array<HintsEvent>) = hintsEvents.any { shouldShow(it) }

    // Completes once the lifecycle is at least STARTED. The observer and an initial emission
    // report STARTED or CREATED, and the filter keeps STARTED. firstElement then ends the stream,
    // whose cancellable removes the observer. The stream is subscribed on the main thread, where
    // lifecycle observers are added.
    private fun awaitFragmentIsVisible() = Observable.create<Lifecycle.State> { emitter ->
        val observer = object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                emitter.onNext(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {

                emitter.onNext(Lifecycle.State.CREATED)
            }
        }
        // Registering only while not disposed avoids adding an observer that nothing would remove.
        if (!emitter.isDisposed) {
            lifecycle.addObserver(observer)
            emitter.setCancellable { lifecycle.removeObserver(observer) }
        }

        // Reports the state at subscription, so an already started fragment completes at once; a
        // duplicate from the observer's catch-up events is dropped by firstElement.
        val currentState = lifecycle.currentState
        emitter.onNext(if (currentState.isAtLeast(Lifecycle.State.STARTED)) Lifecycle.State.STARTED else Lifecycle.State.CREATED)
    }.subscribeOn(AndroidSchedulers.mainThread())
        .filter { it == Lifecycle.State.STARTED }
        .firstElement()
        .ignoreElement()

    // Shows the tooltip under the badge inside the activity's hints container. Hiding reports the
    // result for the count hint, and the button marks that hint as shown.
    private fun showBookmarkedCountTooltip(
        bookmarksCountTextView: View,
        hintReceiver: ViewGroup
    ) =
        ViewTooltip.on(this, bookmarksCountTextView)
            .position(ViewTooltip.Position.BOTTOM)
            .setDescription(R.string.tooltip_bookmarked_count_content)
            .setButtonText(R.string.tooltip_button_ok)
            .applyDefaults(context)
            .setOnHideListener { tooltipsInteractor.processHintResult(HintsEvent.HINT_BOOKMARKED_COUNT, it) }
            .setButtonListener { tooltipsInteractor.setShown(HintsEvent.HINT_BOOKMARKED_COUNT) }
            .show(hintReceiver)

    companion object {
        const val TAB_TO_OPEN_ARGUMENT = "tab_to_open_argument"

        // tabToOpen goes into the arguments, while the tracking flag is a plain field held only in
        // memory; it suppresses tracking of the first page selection.
        fun getNewInstance(tabToOpen: TasksTab?, openedFromInnerLink: Boolean) =
            AvailableTasksTabsFragment().apply {
                this.tabToOpen = tabToOpen
                this.ignoreTrackingOfNextPageOpening = openedFromInnerLink
            }
    }
}
