/*
 * Draws a horizontal row of clickable star icons from layout attributes; the rating is the number
 * of leading stars in the selected state. The init block reads and checks the attributes, builds
 * one ImageView per star, then resets the rating to zero. A click on a star either sets the rating
 * to that star's position or, in indicator mode, calls the indicator callback. Each rating change
 * runs every registered listener with a flag telling whether a user click caused it.
 */
package com.yandex.dalveto.androidapp.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.yandex.dalveto.androidapp.R
import androidx.appcompat.content.res.AppCompatResources

class RatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val numStars: Int
    var rating: Int = 0
        private set
    private val iconResId: Int
    private var isIndicator = false

    private val onRatingChangedListeners = mutableListOf<(rating: Int, fromUser: Boolean) -> Unit>()

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)
            iconResId = array.getResourceId(R.styleable.RatingBar_star, 0)
            // A zero id means the attribute is absent, so construction fails rather than drawing
            // blank stars.
            if (iconResId == 0) {
                throw RuntimeException("No \"star\" attribute supplied")
            }
            // The star drawable has to support the selected state to show the rating
            if (checkNotNull(AppCompatResources.getDrawable(context, iconResId))
                        .setState(intArrayOf(android.R.attr.state_selected))
                        .not()
            ) {
                throw RuntimeException("A drawable provided for \"star\" attribute doesn't have \"selected\" state")
            }
            numStars = array.getInt(R.styleable.RatingBar_numStars, 0)
            if (numStars == 0) {
                throw RuntimeException("No \"numStars\" attribute supplied")
            }

            isIndicator = array.getBoolean(R.styleable.RatingBar_isIndicator, false)

            array.recycle()
        } else {
            // Without attributes no stars are created, because initMaxStarsCount(0) adds no views.
            iconResId = 0
            numStars = 0
        }

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        initMaxStarsCount(numStars)
        setRating(0, false)
    }

    private fun initMaxStarsCount(starCount: Int) {
        removeAllViews()
        for (i in 0 until starCount) {
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            image.setImageResource(iconResId)
            image.setOnClickListener {
                if (isIndicator.not()) {
                    // Index i is the (i+1)-th star, so clicking the third star (i = 2) sets the
                    // rating to 3.
                    setRating(i + 1, true)
                } else {
                    onIndicatorClickListener?.invoke()
                }
            }
            // Zero width with weight 1 splits the row's width equally among the stars.
            addView(image, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private var onIndicatorClickListener: (() -> Unit)? = null

    fun addOnRatingChangedListener(onRatingChangedListener: (Int, Boolean) -> Unit) {
        onRatingChangedListeners.add(onRatingChangedListener)
    }

    fun setOnIndicatorClickListener(listener: () -> Unit) {
        onIndicatorClickListener = listener
    }

    fun setIsIndicator(isIndicator: Boolean) {
        this.isIndicator = isIndicator
    }

    private fun setRating(rating: Int, fromUser: Boolean) {
        this.rating = rating
        for (i in 0 until childCount) {
            // Stars with an index below the rating are selected: a rating of 3 out of 5 selects
            // indices 0 to 2 and clears 3 and 4.
            getChildAt(i).isSelected = i < rating
        }
        onRatingChangedListeners.forEach { it(rating, fromUser) }
    }

}
