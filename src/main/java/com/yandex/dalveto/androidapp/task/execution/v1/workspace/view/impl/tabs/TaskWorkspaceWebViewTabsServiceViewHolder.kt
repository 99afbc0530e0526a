/*
 * Looks up the views of the web-view tabs sheet and configures them. The bottom sheet starts
 * hidden, cannot be swiped, and uses dragHelper as its drag handle. The horizontal pager cannot be
 * swiped by the user and is fed by a WebViewTabsAdapter, and a TabLayout mirrors it with each
 * item's name as the tab title. The adapter property casts the pager's adapter back on every read.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs

import android.view.View
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.design.behavior.LockableBottomSheetBehavior
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager

internal class TaskWorkspaceWebViewTabsServiceViewHolder(
    val view: View,
    cookieManager: DalvetoCookieManager
) {

    val tabLayout = view.findViewById<TabLayout>(R.id.tabs)

    val viewPager = view.findViewById<ViewPager2>(R.id.pager)

    val optionsButton = view.findViewById<ImageButton>(R.id.tabOptions)

    val dragIndicator = view.findViewById<View>(R.id.dragIndicator)
    val dragView = view.findViewById<View>(R.id.dragHelper)
    /**
     * The cast throws ClassCastException unless the layout's bottom sheet uses
     * LockableBottomSheetBehavior. peekHeight gives the collapsed sheet the height of a list
     * header.
     */
    val behavior = (BottomSheetBehavior.from(view.findViewById<ConstraintLayout>(R.id.bottomSheet))
            as LockableBottomSheetBehavior<ConstraintLayout>).apply {
        peekHeight = view.resources.getDimensionPixelSize(R.dimen.list_header_height)
        isHideable = true
        state = BottomSheetBehavior.STATE_HIDDEN
        isSwipeEnabled = false
        setDragHelperView(dragView)
    }

    init {
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.isUserInputEnabled = false
        // Starts at 3 pages, and the adapter's listener below only ever raises it.
        viewPager.offscreenPageLimit = 3
        // Worked example: when the item count reaches 5, the limit goes from 3 to 5. When it later
        // drops to 2, it stays at 5, because maxOf keeps the larger value.
        viewPager.adapter = WebViewTabsAdapter(
            cookieManager = cookieManager,
            // grow the offscreen limit so that every open tab stays alive
            itemCountChangeListener = { itemCount: Int ->
                val newOffscreenLimit = maxOf(viewPager.offscreenPageLimit, itemCount)
                if (newOffscreenLimit != viewPager.offscreenPageLimit) {
                    viewPager.offscreenPageLimit = newOffscreenLimit
                }
            }
        )
        // Titles are read through the adapter getter declared below. It has no backing field, so
        // using it from init works. The mediator is attached once, after the adapter is set.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = adapter.getItem(position).name
        }.attach()

        ViewUtils.updateVisibility(
            dragIndicator,
            ViewUtils.VISIBLE_INVISIBLE_TRANSFORMER(false)
        )
    }

    /**
     * The cast fails if anything other than a WebViewTabsAdapter is ever set on the pager.
     */
    val adapter: WebViewTabsAdapter
        get() = viewPager.adapter as WebViewTabsAdapter
}
