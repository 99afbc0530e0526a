/*
 * Compound view that pairs an icon with a text. It is inflated from a layout and can be pre-filled
 * from XML attributes. The setters let callers replace either part by resource id later.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.tags

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.dalveto.androidapp.R

@SuppressLint("ViewConstructor")
class TagView constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    val iconView: ImageView
    val textView: TextView

    init {
        inflate(context, R.layout.task_tag_label, this)

        iconView = findViewById(R.id.icon)
        textView = findViewById(R.id.text)
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView)

        // Indices 0 and 1 are positions in the TagView styleable array. A missing attribute yields
        // null, which leaves the icon or text empty.
        val icon: Drawable? = typedArray.getDrawable(0)
        val text = typedArray.getString(1)

        iconView.setImageDrawable(icon)
        textView.text = text

        // Returns the TypedArray to the shared pool, so it must not be used afterwards.
        typedArray.recycle()
    }

    fun setImageResource(@DrawableRes resId: Int) {
        iconView.setImageResource(resId)
    }

    fun setTextResource(@StringRes resId: Int) {
        textView.setText(resId)
    }
}
