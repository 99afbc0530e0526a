/*
 * Holds a PreferenceCategory row and fills it with a heading title.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.list

import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.settings.PreferenceCategory

class CategoryViewHolder(
        private val view: PreferenceCategory
) : BaseViewHolder(view) {
    fun bind(@StringRes titleRes: Int) {
        // Passes a fixed false as the second argument for every category.
        view.bind(titleRes, false)
    }
}
