/*
 * Adds a RecyclerView smooth scroll whose scroller snaps to the start, so the target item ends up
 * aligned with the top edge.
 */
package com.yandex.dalveto.androidapp.messages.presentation.thread

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothScrollToPositionTop(position: Int) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}
