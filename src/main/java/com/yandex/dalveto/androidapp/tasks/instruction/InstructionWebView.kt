/*
 * Extends the web view to report reaching the bottom of the page and to tell whether the page fits
 * without scrolling.
 */
package com.yandex.dalveto.androidapp.tasks.instruction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView

class InstructionWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    var scrolledToEndListener: Runnable? = null

    init {
        // The listener fires on every scroll change at or past range minus extent. With range 3000
        // and extent 1000, it fires whenever scrollY is 1000 or more, so it can fire repeatedly.
        setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY >= computeVerticalScrollRange() - computeVerticalScrollExtent()) {
                scrolledToEndListener?.run()
            }
        }
    }

    /**
     * Страница не скроллится и видима целиком
     */
    val isNonScrollable: Boolean
        get() {
            // A range of 0 gives false. A range of 800 with an extent of 1000 gives true.
            val range = computeVerticalScrollRange()
            val extent = computeVerticalScrollExtent()
            // (1 <= range <= extent) => content is present and fits into the visible area
            return range in 1..extent
        }
}
