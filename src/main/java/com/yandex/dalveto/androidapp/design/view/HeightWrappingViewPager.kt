/*
 * A ViewPager whose height follows its pages. onMeasure measures the attached child views at the
 * given width with no height limit, takes the tallest, and passes that to ViewPager as an exact
 * height. An XML flag limits this to the first child when all pages are known to share one height.
 */
package com.yandex.dalveto.androidapp.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.yandex.dalveto.androidapp.R
import kotlin.math.max
import kotlin.math.min

class HeightWrappingViewPager : ViewPager {
    /**
     * Read only in the two-argument constructor; the one-argument constructor leaves it false, so
     * every attached child is measured.
     */
    private var areChildrenHaveFixedHeight: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.HeightWrappingViewPager)
        try {
            this.areChildrenHaveFixedHeight = attributes.getBoolean(R.styleable.HeightWrappingViewPager_areChildrenHaveFixedHeight, false)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Measures the child at the index among the currently attached children, not the adapter
     * position. A spec of size 0 with mode 0 is UNSPECIFIED, so the child reports its natural
     * height.
     */
    private fun getChildMeasuredHeight(position: Int, widthMeasureSpec: Int): Int {
        val childAt = this.getChildAt(position)
        // measure current child with unbounded height
        childAt.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0))
        return childAt.measuredHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // with fixed-height children only the first page is measured
        val maxChildToCheck = if (areChildrenHaveFixedHeight) min(childCount, 1) else childCount

        // Tallest child height seen so far; it stays 0 when there are no children or every child
        // measures to 0.
        var maxHeight = 0
        for (position in 0 until maxChildToCheck) {
            maxHeight = max(getChildMeasuredHeight(position, widthMeasureSpec), maxHeight)
        }

        // fall back to the given spec when no height could be obtained
        val newHeightMeasure =
                if (maxHeight != 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
                else heightMeasureSpec

        // ViewPager then measures its pages again with the chosen exact height.
        super.onMeasure(widthMeasureSpec, newHeightMeasure)
    }
}
