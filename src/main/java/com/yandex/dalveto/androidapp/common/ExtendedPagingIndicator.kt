/*
 * Draws a horizontal strip of ten dot icons with the current page always at index 4, in full
 * alpha. Slots 1 to 8 sit at 0.3 alpha, slots 0, 1, 8 and 9 are at half scale, and slots 0 and 9
 * are fully transparent. On a page change, toPosition drops a dot from one end, inserts a
 * transparent collapsed dot at the other and animates scale and alpha across the neighbours.
 * Meanwhile the whole layout slides back from a one-dot offset, so the selected dot stays at index
 * 4. setupVisibility then hides slots past the first or last page; it reads pageCount, so
 * setPageCount must come before setInitPosition and toPosition.
 */
package com.yandex.dalveto.androidapp.common

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.yandex.dalveto.androidapp.R
import kotlin.math.abs

class ExtendedPagingIndicator(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * Number of regular slots; two edge slots are added around them. toNext and toPrevious
     * hard-code indexes 4 and 5, which only match a value of 8.
     */
    private val itemsCount = 8
    private val iconResId = R.drawable.achievement_indicator_selected
    /**
     * Last page index; toPosition compares it with the new index to pick the animation direction.
     */
    private var curPosition = 0
    private var pageCount = 0

    init {
        orientation = HORIZONTAL
        for (i in 0 until itemsCount + 2) {
            // For itemsCount 8, slots 0, 1, 8 and 9 start at half scale. Slots 0 and 9 start
            // transparent as spares to fade in later, and slot 4 is then raised to full alpha.
            appendView(i < 2 || i >= itemsCount, i != 0 && i != itemsCount + 1).apply {
                if (i == itemsCount / 2) {
                    alpha = 1.0f
                }
            }
        }
        visibility = View.VISIBLE
    }

    /**
     * Linear interpolation from start to end as value runs from 0 to 1; start 1, end 0.5 and value
     * 0.5 give 1 - 0.5 * 0.5 = 0.75.
     */
    private fun calcValue(start: Float, end: Float, value: Float) =
        abs(start - value * (start - end))

    private fun changeVisibility(index: Int, visibility: Int) {
        getChildAt(index).apply { if (this.visibility != visibility) this.visibility = visibility }
    }

    private fun changeAlpha(view: View, start: Float, end: Float, value: Float) {
        view.alpha = calcValue(start, end, value)
    }

    private fun changeScale(view: View, start: Float, end: Float, value: Float) {
        calcValue(start, end, value).apply { view.scaleX = this; view.scaleY = this }
    }

    private fun insertView(
        isCollapsedState: Boolean,
        isUnselectedState: Boolean,
        position: Int
    ): View =
        ImageView(context).apply {
            if (isCollapsedState) {
                scaleX = COLLAPSED_SCALE_VALUE; scaleY = COLLAPSED_SCALE_VALUE
            }
            // Dots not marked unselected start fully transparent so they can fade in.
            if (isUnselectedState) alpha = UNSELECTED_ALPHA_VALUE else alpha = 0.0f
            setImageResource(iconResId)
            // Measuring here gives the drawable's size before layout, so the pivot can be set at
            // bottom centre and scaling shrinks the dot toward its bottom edge.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            pivotX = (measuredWidth / 2).toFloat()
            pivotY = measuredHeight.toFloat()
            addView(
                this, position,
                LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            )
        }

    private fun appendView(isCollapsedState: Boolean, isUnselectedState: Boolean): View =
        insertView(isCollapsedState, isUnselectedState, -1)

    // Hides the slots that would lie before the first page or after the last one
    private fun setupVisibility(position: Int) {
        for (i in 0 until itemsCount + 2) changeVisibility(i, VISIBLE)
        // Position 1 hides slots 0 to 2, so slot 3 shows page 0 just left of the selected slot 4.
        if (position < itemsCount / 2) {
            val endIndex: Int = (itemsCount / 2) - position
            for (index in 0 until endIndex) changeVisibility(index, INVISIBLE)
        }
        // With pageCount 5 and position 4, startIndex is 8 - (6 - 1) + 2 = 5, which hides slots 5
        // to 9. With pageCount still 0 and position 0, every slot ends up hidden.
        if (pageCount - position < itemsCount / 2 + 2) {
            val startIndex =
                itemsCount - (itemsCount / 2 + 2 - (pageCount - position)) + 2
            for (index in startIndex until itemsCount + 2) changeVisibility(index, INVISIBLE)
        }
    }

    private fun animateViews(
        translation: Int,
        removedView: View,
        sizeDownView: View,
        sizeUpView: View,
        hideView: View,
        showView: View,
        selectView: View,
        unselectView: View
    ) {
        // Removing shifts every later child by one slot. The layout starts offset by translation
        // and slides back to 0, so the dots glide by one width instead of jumping.
        removeView(removedView)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener {
                val value = it.animatedValue as Float
                translationX = translation.toFloat() * (1 - value)
                changeScale(sizeDownView, 1.0f, COLLAPSED_SCALE_VALUE, value)
                changeScale(sizeUpView, COLLAPSED_SCALE_VALUE, 1.0f, value)
                changeAlpha(hideView, UNSELECTED_ALPHA_VALUE, 0.0f, value)
                changeAlpha(showView, 0.0f, UNSELECTED_ALPHA_VALUE, value)
                changeAlpha(selectView, UNSELECTED_ALPHA_VALUE, 1.0f, value)
                changeAlpha(unselectView, 1.0f, UNSELECTED_ALPHA_VALUE, value)
            }
            start()
        }
    }

    private fun toNext() {
        val removeView = getChildAt(0)
        // With 11 children, child 9 fades in, child 1 fades out, children 2 and 8 swap sizes, and
        // selection moves from child 4 to child 5. Child 5 becomes index 4 once child 0 is
        // removed.
        insertView(true, false, -1)
        val showView = getChildAt(childCount - 2)
        val hideView = getChildAt(1)
        val sizeDownView = getChildAt(2)
        val sizeUpView = getChildAt(childCount - 3)
        val unselectViewNext = getChildAt(5 - 1)
        val selectViewNext = getChildAt(5)
        animateViews(
            removeView.width, removeView, sizeDownView, sizeUpView, hideView, showView,
            selectViewNext, unselectViewNext
        )
    }

    private fun toPrevious() {
        // Read before the insert at 0, so this is the old last dot.
        val removeView = getChildAt(childCount - 1)
        insertView(true, false, 0)
        val showView = getChildAt(1)
        val hideView = getChildAt(childCount - 2)
        val sizeDownView = getChildAt(childCount - 3)
        val sizeUpView = getChildAt(2)
        // After the insert at 0, the old selected dot is child 5 and the old child 3 is child 4,
        // where it stays after the last child is removed.
        val unselectViewNext = getChildAt(7 - 2)
        val selectViewNext = getChildAt(6 - 2)
        animateViews(
            -removeView.width, removeView, sizeDownView, sizeUpView, hideView, showView,
            selectViewNext, unselectViewNext
        )
    }

    fun setInitPosition(position: Int) {
        curPosition = position
        setupVisibility(curPosition)
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
    }

    fun toPosition(newPosition: Int) {
        // Equal positions skip both animations and only recompute visibility.
        if (curPosition < newPosition) toNext()
        if (curPosition > newPosition) toPrevious()
        curPosition = newPosition
        setupVisibility(curPosition)
    }

    companion object {
        private const val UNSELECTED_ALPHA_VALUE = 0.3f
        private const val COLLAPSED_SCALE_VALUE = 0.5f
        private const val ANIMATION_DURATION = 250L
    }
}
