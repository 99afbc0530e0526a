/*
 * Shows a message in a text view that slides down into place and slides back up to hide.
 * showMessage and hide each cancel any running animator and start a new one on translationY, with
 * listeners that receive this view. ErrorViewFrame groups error views over a frame layout and
 * gives each a listener built from the frame; its top-margin helper pushes the frame content below
 * the lowest error view edge. A global layout listener stays registered while the view is
 * attached, and an optional anchor view is found through a theme attribute.
 */
package com.yandex.passport.internal.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.yandex.passport.R
import com.yandex.passport.core.util.DimenUtils
import com.yandex.passport.core.widget.HolderAnimationListener
import com.yandex.passport.core.widget.HideAnimatorListener
import com.yandex.passport.core.widget.HideUpdateListener
import com.yandex.passport.core.widget.LayoutListener
import com.yandex.passport.core.widget.NoOpAction
import com.yandex.passport.core.widget.ShowUpdateListener

open class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Duration in milliseconds, used for both the show and the hide animations.
     */
    private val animationDuration = context.resources.getInteger(R.integer.passport_animation_duration).toLong()
    private var anchorId = 0
    private var animator: Animator? = null
    private var animationUpdateListener: () -> Unit = NoOpAction
    /**
     * 4dp converted to pixels for the current display density.
     */
    private val margin = DimenUtils.dpToPx(context, 4)
    private val hideListeners = mutableListOf<() -> Unit>()
    private lateinit var anchor: View

    /**
     * Starts true, so calling hide() before the first showMessage does nothing.
     */
    private var hidden = true

    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = LayoutListener(this)

    init {
        // Reads the optional anchor id from the attributes, with 0 meaning none; the typed array
        // is recycled in finally even if reading fails.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PassportErrorView, defStyleAttr, 0
        )
        try {
            anchorId = typedArray.getResourceId(R.styleable.PassportErrorView_passport_anchor, 0)
        } finally {
            typedArray.recycle()
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.passport_half_black))
        setTextColor(ContextCompat.getColor(context, R.color.passport_white))
        gravity = Gravity.CENTER

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps a single registration when the view is attached again.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Resource ids are positive, so 0 skips the lookup and anchor is left unset.
        if (anchorId > 0) {
            anchor = rootView.findViewById(anchorId)
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    internal fun setAnimationUpdateListener(listener: () -> Unit) {
        animationUpdateListener = listener
    }

    open fun hide() {
        if (hidden) {
            return
        }

        val animator = animator
        animator?.cancel()
        // Slides from the current offset to minus the measured height, e.g. height 48 at offset 0
        // animates 0 to -48, moving the view fully above its slot.
        this.animator = ValueAnimator.ofFloat(translationY, -measuredHeight.toFloat()).apply {
            duration = animationDuration
            addUpdateListener(HideUpdateListener(this@ErrorView))
            addListener(HideAnimatorListener(this@ErrorView))
            start()
        }
    }

    open fun showMessage(message: String) {
        hidden = false
        setText(message)
        visibility = View.VISIBLE

        val animator = animator
        animator?.cancel()
        // Always starts fully above the slot, at minus the height, and ends at offset 0, whatever
        // offset the cancelled animation had reached.
        this.animator = ValueAnimator.ofFloat(-measuredHeight.toFloat(), 0f).apply {
            duration = animationDuration
            addUpdateListener(ShowUpdateListener(this@ErrorView))
            start()
        }
    }

    internal fun addHideListener(listener: () -> Unit) {
        hideListeners.add(listener)
    }

    class ErrorViewFrame(val frameContent: FrameLayout, vararg val errorViews: ErrorView) {

        // Moves the frame content down by how far the error views reach past its top padding.
        private fun updateTopMargin() {
            val paddingTop = frameContent.paddingTop
            // Lowest bottom edge of the error views; e.g. height 48 at offset -12 gives 36, so
            // paddingTop 16 yields a margin of 20. There must be at least one error view, or the
            // !! throws.
            val maxBottom = errorViews.map { it.translationY + it.measuredHeight }.maxOrNull()!!
            if (paddingTop <= maxBottom) {
                setTopMargin(frameContent, maxBottom - paddingTop)
            } else {
                setTopMargin(frameContent, 0f)
            }
        }

        fun setAnimationListeners() {
            for (errorView in errorViews) {
                errorView.setAnimationUpdateListener(HolderAnimationListener(this))
            }
        }

        private fun setTopMargin(layout: FrameLayout, margin: Float) {
            // Assigning layoutParams again requests a new layout; the float margin is truncated to
            // whole pixels, e.g. 20.7 becomes 20.
            val params = layout.layoutParams as FrameLayout.LayoutParams
            params.topMargin = margin.toInt()
            layout.layoutParams = params
        }
    }

}
