/*
 * A ConstraintLayout used as a settings category header. bind sets the title from a string
 * resource and sets the highlight dot's visibility from isHighlighted through
 * VISIBLE_GONE_TRANSFORMER.
 */
package com.yandex.dalveto.androidapp.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.updateVisibility

class PreferenceCategory
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    // Both children are looked up on every call, so the inflated layout must contain title and
    // highlightDot; setText on a missing title throws.
    fun bind(resTitle: Int, isHighlighted: Boolean) {
        findViewById<TextView>(R.id.title).setText(resTitle)
        findViewById<View>(R.id.highlightDot).updateVisibility(isHighlighted.let(VISIBLE_GONE_TRANSFORMER))
    }
}
