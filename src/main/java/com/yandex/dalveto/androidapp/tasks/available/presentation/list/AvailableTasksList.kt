/*
 * Shows the available-tasks list, either all tasks or only bookmarked ones depending on `type`, as
 * a RecyclerView-based list whose adapter delegates forward clicks to the presenter. The presenter
 * drives the screen through the view interface: `replaceListItems` pushes new items, and the
 * `switchTo…` methods put up an empty state, sometimes keeping required items above it. Kotlin
 * runs property initializers and `init` blocks in textual order, so the sequence here matters.
 * `setupDependencies` runs first, then the adapter is built against the existing presenter, and
 * only then is it attached with `setAdapter`. Prefetching and pool sizing reuse the same numeric
 * view types that the delegates are registered under.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.addDefaults
import com.yandex.crowd.core.adapterdelegates.create
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list.SlimCardAnnouncementViewAdapterDelegate
import com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api.PrefetchRecycledViewPool
import com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api.Prefetcher
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.support.hints.HintController
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.LoadMoreButtonAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.TooltipItemAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems.IgnoredTaskHintAdapterDelegates
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems.ListTaskSnippetAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems.MapTaskSnippetAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager
import com.yandex.dalveto.androidapp.tasks.common.DynamicStateTasksList
import com.yandex.dalveto.androidapp.tasks.common.OnSnippetSelectListener
import com.yandex.dalveto.androidapp.tasks.common.tasksmain.TasksView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.BookmarksCallbacks
import com.yandex.dalveto.androidapp.utils.task.Source

import web.WebRouter

@SuppressLint("ViewConstructor")
class AvailableTasksList(
    context: Context,
    parentFragment: Fragment,
    tasksView: TasksView,
    private val type: AvailableItemsType,
    internal val hintController: HintController,
    private val bookmarkedTasksCountManager: BookmarkedTasksCountManager,
    private val syncExperimentsInteractor: SyncExperimentsInteractor,
    private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver,
    private val openFilters: Runnable,
    private val openAllAvailableTasksList: Runnable,
    private val onBookmarksUpdated: Runnable,
    private val onTasksListLoaded: Runnable,
    private val webRouter: WebRouter,
) : DynamicStateTasksList<AvailableTasksListPresenter>(context, parentFragment, tasksView), AvailableTasksListView {

    /**
     * The lambda reads `presenter` only when it runs, so it can be created before the presenter
     * exists. It is handed out through `getScrolledToTopListener`.
     */
    private val scrolledToTopListener = Runnable {
        presenter.onScrolledToTop()
    }

    // The presenter has to exist before the adapter delegates below are built
    init {
        setupDependencies()
    }

    /**
     * These view types are shared by the delegate registration, `prefetchItems` and
     * `setupPrefetchRecycledViewPool`. They must stay distinct, and any change has to be made in
     * all three places.
     */
    private val listTaskSnippetViewType: Int = 2
    private val mapTaskSnippetViewType: Int = 3
    private val tooltipItemViewType: Int = 4

    /**
     * This runs after the first `init` block and before the second, so every delegate below
     * captures a presenter that is already set.
     */
    private val adapter: DelegationAdapter<AdapterItem> = create {
        addDefaults()
        add(IgnoredTaskHintAdapterDelegates { bookmarkGroupInfo -> presenter.onRemoveFromIgnoreClicked(bookmarkGroupInfo) })
        // Each cast throws ClassCastException during construction if the presenter does not
        // implement that interface.
        add(
            ListTaskSnippetAdapterDelegate(
                presenter as OnSnippetSelectListener,
                presenter as BookmarksCallbacks,
                presenter as AvailableTaskCallbacks
            ),
            listTaskSnippetViewType
        )
        add(
            MapTaskSnippetAdapterDelegate(
                presenter as OnSnippetSelectListener,
                presenter as BookmarksCallbacks,
                presenter as AvailableTaskCallbacks
            ),
            mapTaskSnippetViewType
        )
        add(TooltipItemAdapterDelegate { hintsEvent -> hintController.onButtonClicked(hintsEvent) }, tooltipItemViewType)
        add(LoadMoreButtonAdapterDelegate { presenter.onFooterViewClickListener() })
        add(
            SlimCardAnnouncementViewAdapterDelegate(
                { announcement -> presenter.announcementClicked(announcement) },
                { announcement -> presenter.closeAnnouncementClicked(announcement) },
                { id, type -> presenter.announcementWasShown(id, type) },
            )
        )
    }

    init {
        setAdapter(adapter)
    }

    /**
     * This goes through `submitList`, so an empty list also switches the empty state on.
     */
    private fun clearList() {
        submitList(emptyList(), null)
    }

    private fun createSelfEmployedBlockedView(): View {
        return WarningEmptyStateViewBuilder(context)
            .description(R.string.profile_self_employed_status_blocked)
            .primaryButton(R.string.profile_self_employed_status_view_receipts) { presenter.onViewReceiptsClicked() }
            .secondaryButton(R.string.write_to_support_button) { presenter.onWriteToSupportClicked() }
            .build()
    }

    /**
     * The empty state is forced on even when `items` is not empty, so the required items stay
     * visible together with the empty view.
     */
    private fun submitEmptyStateList(items: List<AdapterItem>) {
        adapter.submitList(items)
        updateEmptyState(true)
    }

    /**
     * `after` is only run from the adapter's completion callback. `updateEmptyState`, by contrast,
     * is called right away and does not wait for the list update.
     */
    private fun submitList(items: List<AdapterItem>, after: Runnable?) {
        adapter.submitList(items) {
            after?.run()
        }

        updateEmptyState(items.isEmpty())
    }

    // region view creation
    override fun createChooseMapTaskView(): ChooseMapTaskView {
        // This `when` is exhaustive over `AvailableItemsType`, so adding a new type fails to
        // compile here until a `Source` is chosen for it.
        val source = when (type) {
            AvailableItemsType.ALL -> Source.LIST
            AvailableItemsType.BOOKMARKED -> Source.BOOKMARKED_LIST
        }

        return ChooseMapTaskViewImpl(context, source)
    }

    override fun createResumeTaskView(): ResumeTaskView =
        ResumeTaskViewImpl(context, syncExperimentsInteractor, commonTaskDerivedDataResolver, webRouter)

    override fun createReturnToActiveView(): ReturnToActiveView = ReturnToActiveViewImpl(context, loadingViewSwitcher, standardErrorView)

    override fun createTaskSubmitView(): SubmitTaskView = SubmitTaskViewImpl(context, loadingViewSwitcher, standardErrorView)
    // endregion

    // region view hooking

    fun onTabOpened() {
        presenter.onThisTabOpened()
    }

    override fun openIntent(intentProvider: (Context) -> Intent) {
        context.startActivity(intentProvider(context))
    }

    override fun prefetchItems(prefetcher: Prefetcher) {
        // Seven views are prefetched for each snippet type and one for the tooltip. The seven
        // matches the pool limits set in `setupPrefetchRecycledViewPool`.
        prefetcher.setPrefetchedViewsCount(listTaskSnippetViewType, 7, adapter::onCreateViewHolder)
        prefetcher.setPrefetchedViewsCount(mapTaskSnippetViewType, 7, adapter::onCreateViewHolder)
        prefetcher.setPrefetchedViewsCount(tooltipItemViewType, 1, adapter::onCreateViewHolder)
    }

    fun refreshOnTabActivation() {
        presenter.refreshOnTabActivation()
    }

    override fun replaceListItems(items: List<AdapterItem>, forceScrollToTop: Boolean) {
        // The list scrolls to the top after the update when the caller forces it, or when the
        // first element is already visible, so a user at the top stays there. For example,
        // `forceScrollToTop` false with the user scrolled down gives null, which keeps the scroll
        // position.
        val afterRunnable = if (!forceScrollToTop && !isFirstRecyclerViewElementVisible) {
            null
        } else {
            scrollToTopRunnable
        }
        submitList(items, afterRunnable)

        // This runs right after submitting, not from the adapter's completion callback.
        onTasksListLoaded.run()
    }

    override fun setupPrefetchRecycledViewPool(pool: PrefetchRecycledViewPool): Boolean {
        // Only the two snippet types get a pool limit here, and the tooltip type is left as it is.
        pool.setMaxRecycledViews(listTaskSnippetViewType, 7)
        pool.setMaxRecycledViews(mapTaskSnippetViewType, 7)
        return true
    }

    override fun setupWithInjections(workerComponent: WorkerComponent) {
        // The local `presenter` shadows the inherited one until `initPresenter` installs it. It is
        // built for this list's type and with its bookmark callbacks.
        val presenter = workerComponent
            .availableTasksListComponentBuilder()
            .availableItemsType(type)
            .onBookmarksUpdated(onBookmarksUpdated)
            .bookmarkedTasksCountManager(bookmarkedTasksCountManager)
            .build()
            .presenter

        initPresenter(presenter)
    }

    override fun switchToBookmarkedEmptyState(layout: Int) {
        clearList()
        // Inflating with a null parent means the root's layout params from XML are ignored.
        val view = LayoutInflater.from(context).inflate(layout, null)

        // The layout passed in must contain a Button with this id, or the call fails at runtime.
        view.findViewById<Button>(R.id.fragment_bookmarked_button).setOnClickListener { openAllAvailableTasksList.run() }
        setEmptyView(view)
    }

    override fun switchToEmptyStringState(emptyStateResId: Int) {
        switchToEmptyState(context.getString(emptyStateResId))
    }

    override fun switchToFilteredEmptyState(
        requiredItems: List<AdapterItem>,
        taskCount: Int,
        hideFilterIcon: Boolean,
    ) {

        requiredItems.let(::submitEmptyStateList)

        val view = LayoutInflater.from(context).inflate(R.layout.tasks_list_filtered, null)
        // The plural form is chosen by `taskCount`, and the count is also formatted into the text.
        // For example, 1 picks the singular form showing "1".
        view.findViewById<TextView>(R.id.count_holder).text =
            context.resources.getQuantityString(R.plurals.filtered_tasks_count, taskCount, taskCount)

        view.findViewById<Button>(R.id.buttonChangeFilters).setOnClickListener { openFilters.run() }

        // GONE removes the icon from layout entirely, rather than just hiding it.
        view.findViewById<View>(R.id.filterIcon).visibility = if (hideFilterIcon) View.GONE else View.VISIBLE

        setEmptyView(view)
    }

    override fun switchToSelfEmployedBlockedEmptyState() {
        // The list is cleared first so that no old items remain above the blocked-state view.
        clearList()
        setEmptyView(createSelfEmployedBlockedView())
    }

    /**
     * This private overload takes ready text, unlike the overridden overloads that take a layout.
     */
    private fun switchToEmptyState(text: String) {
        clearList()
        setEmptyView(text)
    }

    override fun attachViewToPresenter(presenter: AvailableTasksListPresenter) {
        presenter.attachView(this)
    }

    /**
     * The resource id is forwarded as the layout to inflate, with no filter icon id, so no icon
     * visibility is touched.
     */
    override fun switchToEmptyState(nextState: List<AdapterItem>, emptyStateMessageResourceId: Int) =
        switchToEmptyState(nextState, emptyStateMessageResourceId, null, false)

    override fun switchToEmptyState(
        requiredItems: List<AdapterItem>,
        layout: Int,
        filterIcon: Int?,
        hideFilterIcon: Boolean,
    ) {

        requiredItems.let(::submitEmptyStateList)
        val view = LayoutInflater.from(context).inflate(layout, null)
        // `filterIcon` is a view id inside the inflated layout. When it is null, the icon's
        // visibility is left as the layout defines it.
        filterIcon?.let {
            view.findViewById<View>(it).visibility = if (hideFilterIcon) View.GONE else View.VISIBLE
        }

        setEmptyView(view)
    }

    override fun getScrolledToTopListener(): Runnable {
        return scrolledToTopListener
    }
}
