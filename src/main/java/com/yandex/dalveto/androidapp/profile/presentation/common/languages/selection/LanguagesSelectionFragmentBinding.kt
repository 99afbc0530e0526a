package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.widget.TextInputRecyclerView

/**
 * The views every languages selection layout has: the field of chosen languages with the query,
 * the line under it and the suggestions.
 */
interface LanguagesSelectionFragmentBinding {
    val root: View
    val rvTextInput: TextInputRecyclerView
    val tvIndicator: TextView
    val rvSuggestions: RecyclerView
}
