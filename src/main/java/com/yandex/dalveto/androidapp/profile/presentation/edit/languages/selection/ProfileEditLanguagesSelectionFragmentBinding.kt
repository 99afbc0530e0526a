/*
 * Supplies the views of the profile-edit language selection layout to the shared
 * LanguagesSelectionFragmentBinding contract. The inflate factory builds the layout and looks up
 * the text-input list, the indicator and the suggestions list by id, so the shared fragment code
 * works with this layout without knowing its resource ids.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionFragmentBinding
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.widget.TextInputRecyclerView

class ProfileEditLanguagesSelectionFragmentBinding(
    override val root: View,
    override val rvTextInput: TextInputRecyclerView,
    override val tvIndicator: TextView,
    override val rvSuggestions: RecyclerView
) : LanguagesSelectionFragmentBinding {

    companion object {
        fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?
        ): ProfileEditLanguagesSelectionFragmentBinding {
            // Uses attachToRoot = false, so the caller decides where the root is added and
            // container only provides layout parameters.
            val root = inflater.inflate(
                R.layout.fragment_profile_edit_languages_selection,
                container,
                false
            )
            // Each id must exist in the layout, because a null from findViewById fails the
            // constructor's non-null parameter check.
            return ProfileEditLanguagesSelectionFragmentBinding(
                root,
                root.findViewById(R.id.rv_text_input),
                root.findViewById(R.id.tv_indicator),
                root.findViewById(R.id.rv_suggestions)
            )
        }
    }
}
