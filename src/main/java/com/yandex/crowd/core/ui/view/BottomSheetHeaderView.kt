/*
 * A frame layout that inflates the bottom-sheet header layout into itself and forwards clicks on
 * its close button to one replaceable callback. The callback is kept in a nullable field, so it
 * can be set or cleared at any time, and a click with no callback set does nothing.
 */
package com.yandex.crowd.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import functions.ZeroArgFunction
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.R

class BottomSheetHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var onCloseListener: ZeroArgFunction? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_header, this, true)
            .findViewById<ImageButton>(Ids.closeButton)
            .setOnClickListener(::onCloseClick)
    }
    
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onCloseListener?.invoke()
    }

    fun setOnCloseListener(listener: ZeroArgFunction?) {
        onCloseListener = listener
    }
}
