/*
 * Text view that hides itself when empty: init sets the text with null treated as empty, chooses
 * visibility through ViewUtils from whether the text is non-empty, and then applies RTL gravity.
 */
package com.yandex.dalveto.androidapp.tasks.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

class SelfhiddingTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    @JvmOverloads
    fun init(text: CharSequence?, isRtl: Boolean = false) {
        setText(text ?: "")
        ViewUtils.updateVisibility(this, ViewUtils.VISIBLE_GONE_TRANSFORMER(!getText().isEmpty()))
        ViewUtils.setupRtlGravity(this, isRtl)
    }
}
