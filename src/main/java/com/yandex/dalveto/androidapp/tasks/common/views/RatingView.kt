/*
 * Rating bar that is shown with the grade as its rating when bind gets a value and is hidden when
 * it gets null.
 */
package com.yandex.dalveto.androidapp.tasks.common.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRatingBar

import com.yandex.dalveto.androidapp.core.utils.ViewUtils

class RatingView(context: Context, attrs: AttributeSet) : AppCompatRatingBar(context, attrs) {
    fun bind(grade: Double?) {
        ViewUtils.updateVisibility(
            this,
            ViewUtils.VISIBLE_GONE_TRANSFORMER(grade != null)
        )

        if (grade != null) {
            val newRating = grade.toFloat()
            // Assigns only on change, so repeated binds with the same grade leave the bar
            // untouched.
            if (rating != newRating) {
                rating = newRating
            }
        }
    }
}
