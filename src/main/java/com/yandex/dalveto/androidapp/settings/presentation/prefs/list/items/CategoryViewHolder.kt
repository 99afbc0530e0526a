/*
 * Gives typed access to a category row whose root view is itself a PreferenceCategory.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.settings.PreferenceCategory

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws ClassCastException at construction if the layout root is not a
     * PreferenceCategory.
     */
    val preferenceCategory: PreferenceCategory = view as PreferenceCategory
}
