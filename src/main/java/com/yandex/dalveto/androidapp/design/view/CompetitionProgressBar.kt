/*
 * Draws a rounded progress track along the bottom of its content area, fills it in proportion to a
 * 0–100 progress value, and places one of three man drawables over the edge of the fill according
 * to a CompetitionState. The constructor loads the drawables, reads progress, state, tint and
 * background colour from XML attributes and tints the drawables. onMeasure sizes the view from the
 * track height and the current drawable, and onDraw paints the track, then the fill, then the
 * drawable. setProgress either sets the value at once or runs a short ValueAnimator that writes
 * progress on every frame, and setState swaps the drawable and measures again.
 */
package com.yandex.dalveto.androidapp.design.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.yandex.dalveto.androidapp.R
import kotlin.math.round

/**
 * Компонент показывающий прогресс текущего соревнования, содержащий прогресс бар на котором бежит человечек.
 */
class CompetitionProgressBar : View {
    /**
     * Percent of the track to fill, read through scale. setProgress keeps it in 0..100, but the
     * XML value read in the constructor is stored as given.
     */
    private var progress: Int = 0
    /**
     * The running animation, or null. setProgress cancels it before doing anything else, and its
     * own end or cancel callback clears this field.
     */
    private var progressAnimator: ValueAnimator? = null

    private val progressInterpolator = DecelerateInterpolator()

    /**
     * Track thickness in pixels: 6dp times the screen density, rounded, so at density 2.0 this is
     * 12px.
     */
    private val progressHeight = round(PROGRESS_HEIGHT_DP * resources.displayMetrics.density).toInt()
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getProgressTint(context)
        style = Paint.Style.FILL
    }
    /**
     * Scaled the same way as the height, so at density 2.0 it is 40px.
     */
    private val progressCornerRadius = round(PROGRESS_CORNER_RADIUS_DP * resources.displayMetrics.density)
    private val progressBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = PROGRESS_BACKGROUND_TINT
        style = Paint.Style.FILL
    }

    /**
     * Loaded in the constructor. getCurrentDrawable picks one of them by state, and a null one
     * means nothing is measured or drawn for that state.
     */
    private var runningManDrawable: Drawable? = null
    private var standingManDrawable: Drawable? = null
    private var winningManDrawable: Drawable? = null

    /**
     * Stays IN_PROGRESS when the state attribute is missing or holds a value other than 1, 2 or 3.
     */
    private var state: CompetitionState = CompetitionState.IN_PROGRESS

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.runningManDrawable = ContextCompat.getDrawable(context, R.drawable.ic_running_man)
        this.standingManDrawable = ContextCompat.getDrawable(context, R.drawable.ic_standing_man)
        this.winningManDrawable = ContextCompat.getDrawable(context, R.drawable.ic_winning_man)

        // The finally block below recycles these attributes even if a read throws.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CompetitionProgressBar, defStyleAttr, 0)

        try {
            this.progress = attributes.getInt(R.styleable.CompetitionProgressBar_android_progress, 0)
            if (attributes.hasValue(R.styleable.CompetitionProgressBar_state)) {
                when (attributes.getInteger(R.styleable.CompetitionProgressBar_state, -1)) {
                    1 ->
                        this.state = CompetitionState.IN_PROGRESS
                    2 ->
                        this.state = CompetitionState.LOST
                    3 ->
                        this.state = CompetitionState.WON
                }
            }

            // hasTint and hasTintMode record whether each attribute was set. The drawables keep
            // their own tint and mode unless XML overrides them.
            var tint: ColorStateList? = null
            val hasTint: Boolean
            if (attributes.hasValue(R.styleable.CompetitionProgressBar_android_tint)) {
                hasTint = true
                tint = attributes.getColorStateList(R.styleable.CompetitionProgressBar_android_tint)
            } else {
                hasTint = false
            }

            var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
            val hasTintMode: Boolean
            if (attributes.hasValue(R.styleable.CompetitionProgressBar_android_tintMode)) {
                hasTintMode = true
                // Values not listed here keep SRC_IN, the starting value of tintMode.
                tintMode = when (attributes.getInt(R.styleable.CompetitionProgressBar_android_tintMode, -1)) {
                    3 -> PorterDuff.Mode.SRC_OVER
                    5 -> PorterDuff.Mode.SRC_IN
                    9 -> PorterDuff.Mode.SRC_ATOP
                    14 -> PorterDuff.Mode.MULTIPLY
                    15 -> PorterDuff.Mode.SCREEN
                    16 -> PorterDuff.Mode.ADD
                    else -> tintMode
                }
            } else {
                hasTintMode = false
            }

            // Replaces the default translucent background colour only when the attribute is
            // present.
            if (attributes.hasValue(R.styleable.CompetitionProgressBar_progressBackgroundTint)) {
                progressBackgroundPaint.color = attributes.getColor(
                    R.styleable.CompetitionProgressBar_progressBackgroundTint,
                    PROGRESS_BACKGROUND_TINT
                )
            }
            val saveTint = tint
            applyTintForDrawable(this.runningManDrawable, hasTint, saveTint, hasTintMode, tintMode)
            applyTintForDrawable(this.standingManDrawable, hasTint, saveTint, hasTintMode, tintMode)
            applyTintForDrawable(this.winningManDrawable, hasTint, saveTint, hasTintMode, tintMode)
        } finally {
            attributes.recycle()
        }

    }

    /**
     * mutate() is called first so the tint does not reach other drawables loaded from the same
     * resource, which share state until mutated. Nothing happens when the drawable is null or
     * neither attribute was set.
     */
    private fun applyTintForDrawable(
        drawable: Drawable?,
        hasTint: Boolean,
        tint: ColorStateList?,
        hasTintMode: Boolean,
        tintMode: PorterDuff.Mode
    ) {
        if (drawable != null && (hasTint || hasTintMode)) {
            drawable.mutate()
            if (hasTint) {
                drawable.setTintList(tint)
            }
            if (hasTintMode) {
                drawable.setTintMode(tintMode)
            }
        }
    }

    /**
     * Asks for padding plus the larger of the track height and the drawable height, and padding
     * plus the drawable width. For example, a 12px track and a 24x30 drawable with no padding ask
     * for 24x30, and resolveSizeAndState then fits that to the parent's specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredHeight = paddingTop + paddingBottom + progressHeight
        var desiredWidth = paddingLeft + paddingRight
        getCurrentDrawable()?.run {
            desiredWidth = Math.max(desiredWidth, paddingLeft + intrinsicWidth + paddingRight)
            desiredHeight = Math.max(desiredHeight, paddingTop + intrinsicHeight + paddingBottom)
        }

        setMeasuredDimension(
            resolveSizeAndState(desiredWidth, widthMeasureSpec, 0),
            resolveSizeAndState(desiredHeight, heightMeasureSpec, 0)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Content width and height without padding. Either one being zero stops drawing, since
        // there is no room to draw in.
        val progress_width = measuredWidth - paddingRight - paddingLeft

        val progressWidth = progress_width.coerceAtLeast(0)
        val drawableHeight = (measuredHeight - paddingTop - paddingBottom).coerceAtLeast(0)

        // высчитываем нашу рабочую плоскость
        if (progressWidth == 0) {
            return
        }
        if (drawableHeight == 0) {
            return
        }

        // The track is never thicker than the content height and sits at its bottom. With a
        // content height of 40 and a 12px track, borderWidth is 12 and the track starts 28px below
        // paddingTop.
        val borderWidth: Int = Math.min(drawableHeight, progressHeight)
        val yOffset: Int = paddingTop + drawableHeight - borderWidth
        // Рисуем фон для прогресс бара
        drawProgressBackground(canvas, paddingLeft, yOffset, progressWidth, borderWidth)

        // Рисуем прогресс
        drawProgress(canvas, paddingLeft, yOffset, progressWidth, borderWidth)

        // Рисуем человечка
        drawManDrawable(canvas, paddingLeft, paddingTop, progressWidth, drawableHeight)
    }

    // перемещение человечка по фону
    // x - смещение по x
    // y - смещение по y
    // width - ширина области прогресса
    // height - высота доступной области
    private fun drawManDrawable(canvas: Canvas, x: Int, y: Int, width: Int, height: Int) {
        // The drawable is placed at the top of the content area, above or over the track, and only
        // shifted along x.
        val currentDrawable = getCurrentDrawable() ?: return

        // Skips drawing when the drawable does not fit. This also keeps the clamp range below
        // non-empty, since x + width - intrinsicWidth is at least x.
        if (width < currentDrawable.intrinsicWidth || height < currentDrawable.intrinsicHeight) {
            return
        }

        // рисуем наше изображение
        val save: Int = canvas.save()
        // Translate the canvas to calculated image position.
        // x coord on translate point
        val ltx: Float = x + width * scale - currentDrawable.intrinsicWidth / 2.0f

        // Centres the drawable on the fill edge, clamped to the track. With x 0, width 200 and a
        // 20px drawable: progress 50 gives 90, progress 0 gives -10 clamped to 0, and progress 100
        // gives 190 clamped to 180.
        val translateX: Float =
            ltx.coerceAtLeast(x.toFloat()).coerceAtMost((x + width - currentDrawable.intrinsicWidth).toFloat())
        canvas.translate(translateX, y.toFloat())
        currentDrawable.setBounds(0, 0, currentDrawable.intrinsicWidth, currentDrawable.intrinsicHeight)
        currentDrawable.draw(canvas)
        canvas.restoreToCount(save)
    }

    /**
     * Progress as a fraction of the track; progress 75 gives 0.75.
     */
    private val scale: Float
        get() = progress / 100.0f

    /**
     * Fills from the left edge to width * scale. The right edge is clamped to x + width, so the
     * fill never runs past the track.
     */
    private fun drawProgress(canvas: Canvas, x: Int, y: Int, width: Int, height: Int) {
        val left: Float = x.toFloat()
        canvas.drawRoundRect(
            left, y.toFloat(), (left + width * scale).coerceAtMost((x + width).toFloat()), (y + height).toFloat(),
            progressCornerRadius, progressCornerRadius, progressPaint
        )
    }

    private fun drawProgressBackground(canvas: Canvas, x: Int, y: Int, width: Int, height: Int) {
        canvas.drawRoundRect(
            x.toFloat(), y.toFloat(), (x + width).toFloat(), (y + height).toFloat(),
            progressCornerRadius, progressCornerRadius, progressBackgroundPaint
        )
    }

    private fun getCurrentDrawable(): Drawable? {
        return when (state) {
            CompetitionState.IN_PROGRESS -> runningManDrawable
            CompetitionState.LOST -> standingManDrawable
            CompetitionState.WON -> winningManDrawable
        }
    }

    /**
     * requestLayout is needed as well as invalidate, because onMeasure uses the current drawable's
     * intrinsic size and that size can differ by state.
     */
    fun setState(state: CompetitionState) {
        if (this.state != state) {
            this.state = state
            requestLayout()
            invalidate()
        }
    }

    /**
     * The value is clamped to 0..100. Because the cancel leaves progress wherever the old
     * animation stopped, a new animation starts from that point instead of jumping, and a target
     * equal to that point ends the call.
     */
    fun setProgress(progress: Int, animate: Boolean) {
        this.progressAnimator?.cancel()
        val desiredProgress = progress.coerceIn(0, 100)
        if (this.progress == desiredProgress) {
            return
        }
        if (animate) {
            this.progressAnimator = createProgressAnimator(this.progress, desiredProgress).also {
                it.start()
            }
        } else {
            this.progress = desiredProgress
            invalidate()
        }

    }

    fun getProgress(): Int = progress

    fun getState(): CompetitionState = state

    /**
     * 150ms decelerating animation from the current value to the target. Each frame stores the
     * value into progress and redraws; there is no relayout, because size does not depend on
     * progress.
     */
    private fun createProgressAnimator(from: Int, to: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(from, to)
        animator.interpolator = progressInterpolator
        animator.duration = PROGRESS_ANIM_DURATION
        animator.addUpdateListener { animation ->
            progress = animation.animatedValue as Int
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Clears the field only while it still points to this animator, so a newer
                // animator saved by setProgress is not dropped by an older animator's callback.
                if (this@CompetitionProgressBar.progressAnimator == animation) {
                    this@CompetitionProgressBar.progressAnimator = null
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                if (this@CompetitionProgressBar.progressAnimator == animation) {
                    this@CompetitionProgressBar.progressAnimator = null
                }
            }
        })
        return animator
    }

    companion object {
        /**
         * Default background colour: a fixed RGB value with its alpha set to 178 of 255. The
         * progressBackgroundTint attribute replaces it.
         */
        private val PROGRESS_BACKGROUND_TINT = ColorUtils.setAlphaComponent(0xE9ECEF, 178)
        private const val PROGRESS_HEIGHT_DP = 6
        private const val PROGRESS_CORNER_RADIUS_DP = 20
        private const val PROGRESS_ANIM_DURATION = 150L

        private fun getProgressTint(context: Context) = ContextCompat.getColor(context, R.color.salmon)
    }

}
