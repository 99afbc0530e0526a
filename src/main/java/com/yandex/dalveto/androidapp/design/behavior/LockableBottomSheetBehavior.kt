/*
 * Gates every touch and nested-scroll entry point of the Material bottom sheet behavior on
 * isSwipeEnabled. While swiping is off, a touch goes through only if the gesture's ACTION_DOWN
 * landed inside the drag helper view, and nested scrolling is refused outright.
 * isGestureFromDragHelper carries that verdict from the down event to the end of the gesture.
 */
package com.yandex.dalveto.androidapp.design.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet whose swiping can be turned off. While it is off, the sheet is still dragged by
 * its drag helper view, when it has one: a gesture that starts there moves the sheet.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Checked on every event, so a change takes effect from the next event, even in a running
     * gesture.
     */
    var isSwipeEnabled: Boolean = true

    private var dragHelperView: View? = null

    private var isGestureFromDragHelper = false

    fun setDragHelperView(view: View?) {
        dragHelperView = view
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        isTouchAllowed(parent, event) && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        isTouchAllowed(parent, event) && super.onTouchEvent(parent, child, event)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = isSwipeEnabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    private fun isTouchAllowed(parent: CoordinatorLayout, event: MotionEvent): Boolean {
        if (isSwipeEnabled) return true
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture, on ACTION_DOWN. With no helper view set, the result is
            // false and the whole gesture is refused.
            isGestureFromDragHelper = dragHelperView
                ?.let { parent.isPointInChildBounds(it, event.x.toInt(), event.y.toInt()) } == true
        }
        val allowed = isGestureFromDragHelper
        // Cleared only after it is read, so the ending UP or CANCEL still gets the gesture's
        // verdict. For example, a down inside the helper lets the moves and the final up through,
        // and the next gesture then starts from false.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            isGestureFromDragHelper = false
        }
        return allowed
    }
}
