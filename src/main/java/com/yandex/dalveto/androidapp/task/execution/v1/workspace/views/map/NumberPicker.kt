package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The map's floor picker: one cell a value, from minValue to maxValue, in a column or a row.
 * Collapsed, it shows the selected value alone; a tap on it expands the strip, and a tap on a
 * value selects it and collapses the strip again. The animation listener follows the expansion,
 * from 0 (collapsed) to 1 (expanded).
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnValueChangeListener {
        fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int)
    }

    interface AnimationListener {
        fun onAnimationStep(step: Float)
    }

    var minValue: Int = 0
        set(value) {
            field = value
            createCells()
        }

    var maxValue: Int = 0
        set(value) {
            field = value
            createCells()
        }

    /**
     * Set from code, the value moves the selection without telling the listener.
     */
    var value: Int = 0
        set(value) {
            field = value.coerceIn(minValue, maxOf(minValue, maxValue))
            updateCells()
        }

    /**
     * Kept as given: the strip shows every value at once, so there is no step that could wrap.
     */
    var wrapSelectorWheel: Boolean = false

    var displayedValues: Array<String>? = null
        set(value) {
            field = value
            createCells()
        }

    /**
     * ASCENDING puts minValue first (top or left), DESCENDING puts it last.
     */
    var order: Int = ASCENDING
        set(value) {
            field = value
            createCells()
        }

    var typeface: Typeface = Typeface.DEFAULT
        set(value) {
            field = value
            updateCells()
        }

    var selectedTypeface: Typeface = Typeface.DEFAULT
        set(value) {
            field = value
            updateCells()
        }

    /**
     * SCROLL_STATE_IDLE unless the strip is expanding or collapsing.
     */
    var scrollState: Int = SCROLL_STATE_IDLE
        private set

    private var onValueChangeListener: OnValueChangeListener? = null

    private var animationListener: AnimationListener? = null

    private var animator: ValueAnimator? = null

    private var collapsed = true

    private var expansion = 0F

    init {
        gravity = Gravity.CENTER
        createCells()
    }

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        onValueChangeListener = listener
    }

    fun setAnimationListener(listener: AnimationListener?) {
        animationListener = listener
    }

    /**
     * Immediately jumps to the end state; otherwise the strip animates there.
     */
    fun setCollapsed(collapsed: Boolean, immediately: Boolean) {
        this.collapsed = collapsed
        animator?.cancel()
        val target = if (collapsed) 0F else 1F
        if (immediately) {
            setExpansion(target)
            return
        }
        animator = ValueAnimator.ofFloat(expansion, target).apply {
            duration = ANIMATION_DURATION_MS
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            start()
        }
    }

    fun startCollapsing() {
        setCollapsed(true, false)
    }

    /**
     * A tap on the collapsed strip expands it; a tap on a value of the expanded strip selects it.
     */
    private fun onCellClick(cellValue: Int) {
        if (collapsed) {
            setCollapsed(false, false)
            return
        }
        val oldValue = value
        value = cellValue
        if (oldValue != value) {
            onValueChangeListener?.onValueChange(this, oldValue, value)
        }
        startCollapsing()
    }

    private fun setExpansion(step: Float) {
        expansion = step
        scrollState = if (step == 0F || step == 1F) SCROLL_STATE_IDLE else SCROLL_STATE_FLING
        updateCells()
        animationListener?.onAnimationStep(step)
    }

    private fun createCells() {
        removeAllViews()
        val values = (minValue..maxOf(minValue, maxValue)).toList()
        (if (order == DESCENDING) values.reversed() else values).forEach { cellValue ->
            addView(TextView(context).apply {
                tag = cellValue
                gravity = Gravity.CENTER
                text = displayedValues?.getOrNull(cellValue - minValue) ?: cellValue.toString()
                setOnClickListener { onCellClick(cellValue) }
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1F))
        }
        updateCells()
    }

    private fun updateCells() {
        for (index in 0 until childCount) {
            val cell = getChildAt(index) as TextView
            val isSelected = cell.tag == value
            cell.typeface = if (isSelected) selectedTypeface else typeface
            cell.alpha = if (isSelected) 1F else expansion
            cell.visibility = if (isSelected || expansion > 0F) VISIBLE else GONE
        }
    }

    companion object {
        const val ASCENDING = 0
        const val DESCENDING = 1
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_FLING = 2
        private const val ANIMATION_DURATION_MS = 200L
    }
}
