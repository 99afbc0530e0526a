/*
 * Inflates the tasks_count layout into this frame and shows a number in its text field; subclasses
 * push new counts through update.
 */
package com.yandex.dalveto.androidapp.common.countview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.dalveto.androidapp.R

abstract class MenuItemCountView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val countText: TextView =
        View.inflate(context, R.layout.tasks_count, this).findViewById<TextView>(R.id.text_count)

    protected fun update(count: Int) {
        // A count of zero or less hides the badge as GONE, so it takes no space; a count of 5
        // shows "5".
        if (count > 0) {
            countText.text = count.toString()
            countText.visibility = View.VISIBLE
        } else {
            countText.visibility = View.GONE
        }
    }
}
