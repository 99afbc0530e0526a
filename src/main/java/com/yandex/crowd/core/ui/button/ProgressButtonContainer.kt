/*
 * Wraps exactly one inflated MaterialButton and lays an indeterminate ProgressBar over it, sized
 * to the button's measured box. setLoading shows or hides the overlay and makes the button's text
 * and icon transparent while loading, then restores the saved colors afterwards. The button
 * reference is assigned only in onFinishInflate, so the container must be inflated with its child
 * before it is measured or setLoading is called.
 */
package com.yandex.crowd.core.ui.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import com.yandex.dalveto.androidapp.R.dimen as Dimens
import com.yandex.dalveto.androidapp.R.styleable as Styleables

/**
 * Custom [FrameLayout] container, contains [MaterialButton] inside.
 * Sizes a [ProgressBar] to the [MaterialButton] and displays it on top of the button.
 */
open class ProgressButtonContainer : FrameLayout {

    /**
     * Created on first access. That happens in applyAttributes only when a loader tint is set, and
     * otherwise in onFinishInflate. The loader starts hidden.
     */
    private val loadingView: ProgressBar by lazy {
        ProgressBar(context).apply {
            val padding = resources.getDimensionPixelOffset(Dimens.progressButtonLoaderPadding)
            setPadding(padding, padding, padding, padding)
            id = generateViewId()
            // Because it is focusable and clickable, the visible loader, drawn above the button,
            // consumes touches that would otherwise reach the button.
            isFocusable = true
            isClickable = true
            visibility = GONE
        }
    }

    private lateinit var button: MaterialButton

    private var isLoading: Boolean = false

    private var prevTextColor: ColorStateList? = null
    private var prevIconColor: ColorStateList? = null

    constructor(context: Context) : super(context) {
        applyAttributes(context, attrs = null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        applyAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            Styleables.progressButtonContainer,
        )
        // The tint is applied only when the attribute resolves to a color list; otherwise the
        // ProgressBar keeps its default tint.
        typedArray.getColorStateList(Styleables.progressButtonContainer_loaderTint)?.let {
            loadingView.indeterminateTintList = it
        }
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflation stops with an IllegalStateException unless there is exactly one child and that
        // child is a MaterialButton.
        check(childCount == 1) {
            "LoadingMaterialButtonContainer should contain exactly 1 child, but was: $childCount"
        }
        val child = getChildAt(0)
        check((child as? MaterialButton) != null) {
            "LoadingMaterialButtonContainer only child should be MaterialButton, but was: ${child::class.java.name}"
        }

        button = child
        // Added after the button, so the loader is the second child and FrameLayout draws it on
        // top.
        addView(loadingView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Only the button decides the size. For example, a 200x48 button with 8 px left and right
        // margins gives a width of 216 and a height of 48.
        measureChildWithMargins(button, widthMeasureSpec, 0, heightMeasureSpec, 0)
        val params = button.layoutParams as LayoutParams
        var width = button.measuredWidth + params.leftMargin + params.rightMargin
        var height = button.measuredHeight + params.topMargin + params.bottomMargin

        var childState = button.measuredState

        // A gone loader is skipped. A visible one is measured with EXACTLY specs, so it covers the
        // same 216x48 box.
        if (loadingView.visibility != GONE) {
            val iconWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val iconHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            loadingView.measure(iconWidthSpec, iconHeightSpec)
        }

        width = resolveSizeAndState(width, widthMeasureSpec, childState)
        // The button's measured-state flags are passed on so that parents can see them; the height
        // flags are shifted into the height position, as View requires.
        height = resolveSizeAndState(height, heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT)
        setMeasuredDimension(width, height)
    }

    fun setLoading(isLoading: Boolean) {
        // The early return on an unchanged state matters. Without it, a second true call would
        // save the already transparent colors, and the real colors could never be restored.
        if (this.isLoading == isLoading) return
        this.isLoading = isLoading
        if (isLoading) {
            loadingView.visibility = VISIBLE
            prevTextColor = button.textColors
            prevIconColor = button.iconTint
            button.setTextColor(Color.TRANSPARENT)
            button.iconTint = ColorStateList.valueOf(Color.TRANSPARENT)
        } else {
            loadingView.visibility = GONE
            prevTextColor?.let(button::setTextColor)
            prevIconColor?.let(button::setIconTint)
        }
    }
}
