/*
 * A ScrollView that, whenever it scrolls to bring a child rectangle on screen, scrolls
 * scrollOffset pixels further in the same direction. No extra scroll is added when the child is
 * already visible.
 */
package com.yandex.dalveto.androidapp.design.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView

class ConfigurableScrollView : ScrollView {

    var scrollOffset = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        val delta = super.computeScrollDeltaToGetChildRectOnScreen(rect)
        // Adds the offset to the size of the delta and keeps its sign. A delta of -30 with an
        // offset of 16 gives -46, and a delta of 0 stays 0 because signum(0) is 0.
        return Math.signum(delta.toDouble()).times(Math.abs(delta) + scrollOffset).toInt()
    }
}
