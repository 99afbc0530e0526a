/*
 * Finds the views of the web view tabs panel and wires them up once, at construction. The panel
 * lives in a bottom sheet that starts hidden and cannot be swiped. A ViewPager2 hosts the pages
 * through WebViewTabsAdapter, and a TabLayoutMediator labels each tab with the name of the adapter
 * item at that position.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_INVISIBLE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.design.behavior.LockableBottomSheetBehavior
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager
import kotlin.math.max

internal class TaskWorkspaceWebViewTabsServiceViewHolder(
    val view: View,
    cookieManager: DalvetoCookieManager
) {
    val tabLayout: TabLayout = view.findViewById(R.id.tabs)
    val viewPager: ViewPager2 = view.findViewById(R.id.pager)
    val optionsButton: ImageButton = view.findViewById(R.id.tabOptions)

    val dragIndicator: View = view.findViewById<View>(R.id.dragIndicator)
    val dragView: View = view.findViewById<View>(R.id.dragHelper)

    /**
     * The cast assumes the sheet's layout behavior is a LockableBottomSheetBehavior; any other
     * behavior throws ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    val behavior = (BottomSheetBehavior.from(view.findViewById<ConstraintLayout>(R.id.bottomSheet))
        as LockableBottomSheetBehavior<ConstraintLayout>)
        .apply {
            peekHeight = view.resources.getDimensionPixelSize(R.dimen.list_header_height)
            isHideable = true
            // isHideable is set first because a bottom sheet accepts STATE_HIDDEN only when it is
            // hideable.
            state = BottomSheetBehavior.STATE_HIDDEN
            setSwipeEnabled(false)
            setDragHelperView(dragView)
        }

    init {
        viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With swiping off, pages change only through setCurrentItem, which the mediator calls
            // when a tab is clicked.
            isUserInputEnabled = false
            offscreenPageLimit = 3
            // Grow the offscreen page limit so that all opened tabs stay alive
            adapter = WebViewTabsAdapter(cookieManager, { numPages ->
                val currentLimit = viewPager.offscreenPageLimit
                // max keeps the limit from shrinking. With a limit of 3 and 5 pages it becomes 5,
                // and a later count of 2 leaves it at 5.
                val newLimit = max(currentLimit, numPages)
                if (newLimit != currentLimit) {
                    viewPager.offscreenPageLimit = newLimit
                }
            })
        }
        // Must run after the adapter is assigned, since attach() fails on a pager with no adapter.
        // The adapter getter has no backing field, so using it inside init is fine.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = adapter.getItem(position).name
        }.attach()

        dragIndicator.updateVisibility(VISIBLE_INVISIBLE_TRANSFORMER(false))
    }

    val adapter
        get() = viewPager.adapter as WebViewTabsAdapter
}
