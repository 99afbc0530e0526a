/*
 * Draws each string in categories as a pill-shaped tag (a rounded background with text), in a
 * single row from left to right. Assigning categories rebuilds one TagDelegate per string and
 * requests layout and a redraw. onMeasure computes one shared tag height from the font metrics,
 * then asks each delegate for a width that fits the space left, shortening its text with an
 * ellipsis when needed. Measuring stops at the first tag that gets zero width. onLayout then
 * records each tag's x offset, and onDraw paints tags in order until it reaches an unmeasured one,
 * so the three steps depend on running in that order. All delegates share the view's single
 * TextPaint and switch its color between the background and the text.
 */
package com.yandex.dalveto.androidapp.design.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.yandex.dalveto.androidapp.R
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class TagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyle, defStyleRes) {

    companion object {
        private const val ELLIPSIS = "\u2026"
    }

    /**
     * The text size and typeface are set once in init; the color is overwritten twice for every
     * tag drawn.
     */
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var verticalPadding: Int = 0
    private var horizontalPadding: Int = 0
    private var horizontalSpacing = 0
    private var tagTextColor: ColorStateList = ColorStateList.valueOf(Color.BLACK)
    private var tagBackgroundColor: ColorStateList = ColorStateList.valueOf(Color.LTGRAY)

    private var tagDelegates: List<TagDelegate> = emptyList()
    var categories: List<String> = emptyList()
        set(value) {
            // List equality compares contents, so setting an equal list keeps the existing
            // delegates and their measurements and triggers no relayout.
            if (value != field) {
                field = value
                tagDelegates = value.map { TagDelegate(it) }
                requestLayout()
                invalidate()
            }
        }

    init {
        // Attributes are read by raw index into R.styleable.TagsView, so each index must match
        // that styleable's order; reordering the styleable would swap these values.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TagsView,
            defStyle,
            defStyleRes
        )
        try {
            verticalPadding = a.getDimensionPixelOffset(6, 0)
            horizontalPadding =
                a.getDimensionPixelOffset(3, 0)
            horizontalSpacing =
                a.getDimensionPixelOffset(4, 0)
            // If the attribute is unset, the text size falls back to 20 pixels.
            paint.textSize =
                a.getDimension(2, 20f)
            a.getColorStateList(1)?.let { tagTextColor = it }
            a.getColorStateList(5)
                ?.let { tagBackgroundColor = it }
            // The font attribute is first treated as a font resource; if that throws, its string
            // is used as a family name. If both give null, the paint keeps its current typeface.
            if (a.hasValue(0)) {
                val font = try {
                    ResourcesCompat.getFont(
                        context,
                        a.getResourceId(0, -1)
                    )
                } catch (e: Exception) {
                    // Neglect illegal font resource
                    Typeface.create(a.getString(0), Typeface.NORMAL)
                }
                font?.let {
                    paint.typeface = it
                }
            }
        } finally {
            // Recycling in finally releases the TypedArray even when a read throws.
            a.recycle()
        }
    }

    /**
     * Example: for content 300, AT_MOST 200 gives 200, EXACTLY 200 gives 200, and UNSPECIFIED
     * gives 300.
     */
    private fun getSize(contentSize: Int, measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> min(contentSize, specSize)
            else -> contentSize
        }
    }

    /**
     * onMeasure passes -1 for an unbounded height, and that equals MATCH_PARENT, so the size check
     * is skipped. Example: bottom - top + leading = 25.3 rounds up to 26; with verticalPadding 4
     * the height is 34. A maxHeight of 30 returns 0, which leaves every tag with zero height so
     * nothing is drawn.
     */
    private fun getTagHeight(maxHeight: Int): Int {
        if (maxHeight == 0) {
            return 0
        }
        val metrics = paint.fontMetrics
        val height = (ceil((metrics.bottom - metrics.top + metrics.leading).toDouble()) + verticalPadding * 2).toInt()
        return if (maxHeight != ViewGroup.LayoutParams.MATCH_PARENT && height > maxHeight) {
            0
        } else height
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        for (tag in tagDelegates) {
            // Delegates after the first zero-width tag are never re-measured, so they may hold
            // stale or -1 sizes; stopping here keeps those from being drawn.
            if (tag.measuredWidth <= 0 || tag.measuredHeight <= 0) {
                break
            }
            tag.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Offsets are relative to the view's padding, and the left and top arguments are not used
     * because draw adds the canvas clip origin itself.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var childrenLeft = paddingLeft
        val childrenTop = paddingTop
        tagDelegates.forEachIndexed { index: Int, tag: TagDelegate ->
            if (tag.measuredWidth <= 0 || tag.measuredHeight <= 0) {
                // Because forEachIndexed is inline, this return exits onLayout entirely rather
                // than skipping one tag.
                return
            }
            if (index > 0) {
                childrenLeft += horizontalSpacing
            }
            tag.layout(childrenLeft, childrenTop)
            childrenLeft += tag.measuredWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // -1 stands for an unbounded height and is carried through to getTagHeight.
        var parentAvailableHeight = -1
        val parentHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val parentHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (parentHeightMode != MeasureSpec.UNSPECIFIED) {
            parentAvailableHeight = max(0, parentHeightSize - paddingTop - paddingBottom)
        }
        val tagHeight = getTagHeight(parentAvailableHeight)
        val availableHeight = tagHeight
        var totalHeight = tagHeight
        val parentWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val parentWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        totalHeight += paddingTop + paddingBottom
        var totalWidth = paddingLeft + paddingRight
        // -1 means the width is unbounded and is passed on to getWidth unchanged.
        var availableWidth = -1
        if (parentWidthMode != MeasureSpec.UNSPECIFIED) {
            availableWidth = max(0, parentWidthSize - paddingLeft - paddingRight)
        }
        for (index in 0 until tagDelegates.count()) {
            val spacing = if (index > 0) horizontalSpacing else 0
            // Spacing is taken from the room left before the tag is sized. Example: 200 available,
            // first tag 120, so 80 remains; the second tag with spacing 8 gets 72.
            val childAvailableWidth = if (availableWidth == -1) -1 else max(0, availableWidth - spacing)
            val tag = tagDelegates[index]
            val width = tag.getWidth(childAvailableWidth)
            // Every tag gets the same height. A zero width is still stored so that layout and draw
            // stop at this tag.
            tag.setMeasuredDimension(width, availableHeight)
            if (width <= 0) {
                break
            }
            totalWidth += spacing + width
            // Stays -1 when unbounded; otherwise it becomes what the next tag can use before its
            // spacing is subtracted.
            availableWidth = if (childAvailableWidth == -1) -1 else childAvailableWidth - width
        }
        setMeasuredDimension(
            getSize(totalWidth, widthMeasureSpec),
            getSize(totalHeight, heightMeasureSpec)
        )
    }

    /**
     * Inner class so it can use the view's paint, padding, colors and drawableState directly.
     */
    private inner class TagDelegate(val text: String) {

        private var cornerRadius: Float = 0f

        private val textBounds = Rect()

        /**
         * These objects are reused on every draw, so drawing allocates nothing.
         */
        private val clipRect = Rect()
        private val offset = Point()
        private val rectF = RectF()
        private val pointF = PointF()

        private var textToDraw: String = ""
        var measuredWidth = -1
            private set
        var measuredHeight = -1
            private set

        /**
         * Uses the ink bounds from getTextBounds, not the advance width, plus horizontal padding
         * on both sides.
         */
        private fun calculateTextWidth(text: String): Int {
            paint.getTextBounds(text, 0, text.length, textBounds)
            return textBounds.width() + horizontalPadding * 2
        }

        fun draw(canvas: Canvas) {
            // getClipBounds returns false when the clip is empty, and the tag is then skipped.
            if (!canvas.getClipBounds(clipRect)) {
                return
            }
            val left = (clipRect.left + offset.x).toFloat()
            val top = (clipRect.top + offset.y).toFloat()
            rectF.set(left, top, left + measuredWidth, top + measuredHeight)
            // The colors are resolved against the view's drawableState, so state-dependent color
            // lists follow the view's state.
            paint.color = tagBackgroundColor.getColorForState(
                drawableState, tagBackgroundColor.defaultColor
            )
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
            val metrics = paint.fontMetrics
            // The baseline centers the glyph box: with height 34, ascent -18 and descent 5, it
            // lies at top + 17 + 6.5 = top + 23.5. Note that measuredHeight / 2 is integer
            // division.
            pointF.set(
                left + horizontalPadding,
                top + (measuredHeight / 2 + ((-metrics.ascent - metrics.descent) / 2))
            )
            paint.color = tagTextColor.getColorForState(
                drawableState, tagTextColor.defaultColor
            )
            canvas.drawText(textToDraw, pointF.x, pointF.y, paint)
        }

        fun getWidth(maxWidth: Int): Int {
            if (maxWidth == 0) {
                return 0
            }
            // The text is reset to the full string on each measure, so an earlier truncation does
            // not carry over.
            textToDraw = text

            var width = calculateTextWidth(textToDraw)
            // -1 means the width is not limited
            if (maxWidth != -1) {
                // Each pass keeps one character fewer and appends the ellipsis. Example: "Books"
                // becomes "Boo…", then "Bo…", "B…", "…", and finally empty text with width 0.
                while (width > maxWidth && textToDraw.isNotEmpty()) {
                    val targetLength = textToDraw.length - 1 - ELLIPSIS.length
                    if (targetLength < 0) {
                        textToDraw = ""
                        width = 0
                        break
                    }
                    textToDraw = textToDraw.substring(0, targetLength) + ELLIPSIS
                    width = calculateTextWidth(textToDraw)
                }
            }
            return width
        }

        fun layout(x: Int, y: Int) {
            offset.set(x, y)
        }

        fun setMeasuredDimension(width: Int, height: Int) {
            measuredWidth = width.toInt()
            measuredHeight = height.toInt()
            // A radius of half the height gives fully rounded ends.
            cornerRadius = height / 2f
        }
    }
}
