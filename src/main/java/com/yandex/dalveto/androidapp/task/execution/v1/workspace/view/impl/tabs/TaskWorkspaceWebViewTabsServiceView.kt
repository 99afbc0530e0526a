/*
 * Shows web-view tabs in a bottom sheet under the workspace web view and runs every tab operation
 * from the interface through one ordered RxJava command queue. Each call pushes a Command paired
 * with its error callback into a subject, and the queue built in init runs the commands one after
 * another on the main thread. Commands that need cookies first wait for the current cached cookie
 * reset. Showing the sheet sets the web view's bottom margin to the sheet's peek height, while
 * hiding it clears the margin and starts a new cookie reset.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewTabsServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WorkspaceWebView

import reporting.ErrorReporter

import io.reactivex.Completable

import io.reactivex.disposables.Disposables
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class TaskWorkspaceWebViewTabsServiceView(
    private val context: Context,
    private val container: ViewGroup,
    private val webView: WorkspaceWebView,
    private val cookieManager: DalvetoCookieManager
) : WebViewTabsServiceView, LifecycleHandler {
    /**
     * Sheet states that show() leaves as they are. Any other state, such as HIDDEN or SETTLING,
     * makes show() expand the sheet.
     */
    private val bottomSheetVisibleStates by lazy(LazyThreadSafetyMode.NONE) {
        setOf(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_DRAGGING)
    }

    /**
     * Each entry carries the callback that receives the command's failure. The subject is
     * subscribed in init, so commands sent after construction are not lost.
     */
    private val commands by lazy { PublishSubject.create<Pair<Command, (Throwable) -> Unit>>() }
    /**
     * Replaced by the live queue subscription in init. The last command queued by onDestroy
     * disposes it.
     */
    private var subscription = Disposables.disposed()
    /**
     * Read inside defer when each cookie-requiring command starts, and replaced by hide() and by
     * the reset's error path. Because of cache(), the first command to wait starts the reset and
     * later commands reuse its result.
     */
    @Volatile
    private var cookiesCompletable = createCookiesCompletable()

    /**
     * Used by hideView and onDestroy, whose failures are dropped.
     */
    private val noopErrorConsumer: (Throwable) -> Unit = {}

    /**
     * With a non-null root, inflate attaches the layout to container and returns container, so the
     * holder wraps the container. NONE is used because the holder is only touched from main-thread
     * commands and from the options menu.
     */
    private val viewHolderLazy = lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(container.context)
            .inflate(R.layout.webview_tabs_service_view, container)
            .let { TaskWorkspaceWebViewTabsServiceViewHolder(it, cookieManager) }
            .also { viewHolder ->
                viewHolder.optionsButton.setOnClickListener { showTabOptionsMenu(it) }
            }
    }

    init {
        // concatMapCompletable runs one command at a time in arrival order. defer reads
        // cookiesCompletable when a command starts, not when it is queued, so it picks up a reset
        // started by an earlier hide(). onErrorResumeNext passes a thrown exception, such as one
        // from checkIsInitialized, to that command's callback, and the queue keeps running.
        subscription = commands.concatMapCompletable { (command, errorConsumer) ->
            Completable
                .defer { // commands that need cookies wait for the cookie reset
                    if (command.isCookiesRequired) cookiesCompletable else Completable.complete()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { command.execute(viewHolderLazy) }
                .onErrorResumeNext { Completable.fromAction { errorConsumer(it) } }
        }.subscribe()
    }

    /**
     * Tab-editing commands call this so that a call made before createTabs or addTab fails through
     * onError instead of inflating an empty sheet.
     */
    private fun checkIsInitialized(lazyItem: Lazy<*>) {
        if (!lazyItem.isInitialized()) {
            throw IllegalStateException("You must create tabs before accessing them")
        }
    }

    /**
     * On failure the error is reported and a new reset is scheduled for the next waiting command.
     * onErrorComplete still lets the commands already waiting go ahead, and cache() replays that
     * completion to them.
     */
    private fun createCookiesCompletable(): Completable {
        return cookieManager
            .resetDalvetoCookies()
            .doOnError { e ->
                ErrorReporter.report(e, "Failed to reset dalveto cookies")
                resetCookiesCompletable()
            }
            .onErrorComplete()
            .cache()
    }

    /**
     * BottomSheetBehavior does not accept STATE_HIDDEN unless the sheet is hideable, so hideable
     * is set first. The cookie reset is renewed even when the sheet was already hidden or the
     * holder is null.
     */
    private fun hide(tabsServiceViewHolder: TaskWorkspaceWebViewTabsServiceViewHolder?) {
        if (tabsServiceViewHolder != null && tabsServiceViewHolder.behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            tabsServiceViewHolder.behavior.isHideable = true
            tabsServiceViewHolder.behavior.state = BottomSheetBehavior.STATE_HIDDEN
            webView.setBottomMargin(0)
        }
        resetCookiesCompletable()
    }

    /**
     * Runs from the options menu, outside the queue, so it does not wait for cookies.
     * resolveActivity skips the launch when no app can view the URL.
     */
    private fun openCurrentTabInBrowser() {
        val viewHolder = viewHolderLazy.value
        val position = viewHolder.viewPager.currentItem
        if (position != RecyclerView.NO_POSITION) {
            val url = viewHolder.adapter.getItem(position).url
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    /**
     * Same as refreshTab, but it runs directly from the menu with no cookie wait and no
     * initialization check.
     */
    private fun reloadCurrentTab() {
        val viewHolder = viewHolderLazy.value
        val position = viewHolder.viewPager.currentItem
        if (position != RecyclerView.NO_POSITION) {
            viewHolder.adapter.invalidateItemAt(position)
        }
    }

    private fun resetCookiesCompletable() {
        cookiesCompletable = createCookiesCompletable()
    }

    /**
     * Turning off hideable keeps the user from swiping the sheet away. The margin only changes
     * when the sheet moves from a non-visible state.
     */
    private fun show(tabsServiceViewHolder: TaskWorkspaceWebViewTabsServiceViewHolder) {
        if (tabsServiceViewHolder.behavior.state !in bottomSheetVisibleStates) {
            tabsServiceViewHolder.behavior.isHideable = false
            tabsServiceViewHolder.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            webView.setBottomMargin(
                tabsServiceViewHolder.behavior.peekHeight
            )
        }
    }

    /**
     * The listener returns true for any item, so each click counts as handled even when the id
     * matches no action.
     */
    private fun showTabOptionsMenu(view: View) {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.menuInflater.inflate(R.menu.menu_webview_tab, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.actionOpenInBrowser -> openCurrentTabInBrowser()
                R.id.actionReload -> reloadCurrentTab()
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Waits for cookies, and inflates the sheet if no tab was created yet.
     */
    override fun addTab(
        tab: WebViewTabInfo,
        position: Int,
        select: Boolean,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        commands.onNext(
            object : Command(isCookiesRequired = true) {
                override fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>) {
                    with(lazyViewHolder.value) {
                        adapter.addItem(position, tab)
                        if (select) {
                            // The tab is looked up again after insertion, and selection is skipped
                            // when getItemIndex gives -1. For example, adding at position 2 with
                            // select makes the pager move to the index the adapter reports, such
                            // as 2.
                            val itemPosition = adapter.getItemIndex(tab)
                            if (itemPosition != -1) {
                                // post applies the selection after the pager has handled the
                                // adapter change, so onComplete fires before the switch.
                                viewPager.post { viewPager.currentItem = itemPosition }
                            }
                        }
                        show(this)
                    }
                    onComplete()
                }
            } to onError
        )
    }

    /**
     * Replaces all items and inflates the sheet if needed. If currentTab is out of bounds, for
     * example 5 with three tabs, no item is selected and the pager keeps its current page.
     */
    override fun createTabs(
        tabs: List<WebViewTabInfo>,
        currentTab: Int,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        commands.onNext(
            object : Command(isCookiesRequired = true) {
                override fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>) {
                    with(lazyViewHolder.value) {
                        adapter.setItems(tabs)
                        if (adapter.isPositionInBounds(currentTab)) {
                            viewPager.post { viewPager.currentItem = currentTab }
                        }
                        show(this)
                    }
                    onComplete()
                }
            } to onError
        )
    }

    /**
     * Reports NO_POSITION (-1) without inflating when no tabs were ever created.
     */
    override fun getCurrentTabPosition(
        onSuccess: (position: Int) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        commands.onNext(
            object : Command() {
                override fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>) {
                    onSuccess(
                        if (lazyViewHolder.isInitialized()) {
                            with(lazyViewHolder.value) {
                                viewPager.currentItem
                            }
                        } else {
                            RecyclerView.NO_POSITION
                        }
                    )
                }
            } to onError
        )
    }

    /**
     * Gives an empty list when no tabs were created, and does not inflate the sheet.
     */
    override fun getCurrentTabs(onSuccess: (tabs: List<WebViewTabInfo>) -> Unit, onError: (Throwable) -> Unit) {
        commands.onNext(
            object : Command() {
                override fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>) {
                    onSuccess(
                        if (lazyViewHolder.isInitialized()) {
                            lazyViewHolder.value.adapter.getItems()
                        } else {
                            emptyList()
                        }
                    )
                }
            } to onError
        )
    }

    /**
     * Public but not in the interface. It never inflates the sheet, and its errors are ignored.
     */
    fun hideView() {
        commands.onNext(
            object : Command() {
                override fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>) {
                    if (lazyViewHolder.isInitialized()) {
                        hide(lazyViewHolder.value)
                    }
                }
            } to noopErrorConsumer
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { }

    /**
     * Queued, so it runs after every pending command, including ones still waiting for cookies.
     * Disposing from inside the queue stops it, so later commands never run and their callbacks
     * never fire.
     */
    override fun onDestroy() {
        commands.onNext(
            object : Command() {
                override fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>) {
                    if (lazyViewHolder.isInitialized()) {
                        lazyViewHolder.value.adapter.destroy()
                    }
                    subscription.dispose()
                }
            } to noopErrorConsumer
        )
    }

    /**
     * Lifecycle hooks with no body; only onDestroy acts.
     */
    override fun onPause() { }

    override fun onResume() { }

    override fun onSaveInstanceState(bundle: Bundle?) { }

    override fun onStart() { }

    override fun onStop() { }

    /**
     * Waits for cookies. Checking the position is left to the adapter.
     */
    override fun refreshTab(position: Int, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        commands.onNext(
            object : Command(isCookiesRequired = true) {
                override fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>) {
                    checkIsInitialized(lazyViewHolder)
                    lazyViewHolder.value.adapter.invalidateItemAt(position)
                    onComplete()
                }
            } to onError
        )
    }

    /**
     * Does not wait for cookies. When the last tab goes, the sheet is hidden, which also starts a
     * new cookie reset.
     */
    override fun removeTab(position: Int, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        commands.onNext(
            object : Command() {
                override fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>) {
                    checkIsInitialized(lazyViewHolder)
                    with(lazyViewHolder.value) {
                        adapter.removeItemAt(position)
                        if (adapter.itemCount == 0) {
                            hide(this)
                        }
                    }
                    onComplete()
                }
            } to onError
        )
    }

    /**
     * Unlike createTabs, an out-of-range position is sent to onError, and the page is set directly
     * instead of posted.
     */
    override fun selectTab(position: Int, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        commands.onNext(
            object : Command() {
                override fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>) {
                    checkIsInitialized(lazyViewHolder)
                    with(lazyViewHolder.value) {
                        if (!adapter.isPositionInBounds(position)) {
                            throw IndexOutOfBoundsException("Failed to activate tab at position = $position, size = ${adapter.itemCount}")
                        }
                        viewPager.currentItem = position
                    }
                    onComplete()
                }
            } to onError
        )
    }

    /**
     * Replaces the tab at position after the cookie wait. Checking the position is left to the
     * adapter.
     */
    override fun updateTab(tab: WebViewTabInfo, position: Int, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        commands.onNext(
            object : Command(isCookiesRequired = true) {
                override fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>) {
                    checkIsInitialized(lazyViewHolder)
                    lazyViewHolder.value.adapter.setItem(position, tab)
                    onComplete()
                }
            } to onError
        )
    }

    /**
     * execute runs on the main thread and gets the lazy holder itself. Commands that must not
     * create the view check isInitialized before reading value. Only commands that set the flag
     * wait for cookies.
     */
    internal abstract class Command(val isCookiesRequired: Boolean = false) {
        abstract fun execute(lazyViewHolder: Lazy<TaskWorkspaceWebViewTabsServiceViewHolder>)
    }
}
