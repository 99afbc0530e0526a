/*
 * Describes one routing row: the key it opens, an optional summary override and a text style. The
 * Style enum applies an all-caps flag and a color resource to a TextView.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.RoutingPreferenceKey

data class RoutingViewModel(
    val key: RoutingPreferenceKey,
    val summaryRes: Int? = null,
    val style: Style = Style.NORMAL
) : AdapterItem {

    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is RoutingViewModel
    }

    enum class Style(
        private val isAllCaps: Boolean,
        @ColorRes private val textColorRes: Int
    ) {
        NORMAL(isAllCaps = false, textColorRes = R.color.text_black),
        WARNING(isAllCaps = true, textColorRes = R.color.text_red);

        /**
         * Sets both properties on every call, so applying NORMAL to a view that had WARNING undoes
         * the caps and the WARNING color.
         */
        fun applyTo(textView: TextView) {
            textView.isAllCaps = isAllCaps
            textView.setTextColor(ContextCompat.getColor(textView.context, textColorRes))
        }
    }
}
