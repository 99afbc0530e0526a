/*
 * Inflates the registration languages layout and gathers its views into one holder. The holder
 * meets the shared languages selection binding contract and adds a continue button field.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.languages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionFragmentBinding
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.widget.TextInputRecyclerView

class RegistrationLangaugesSelectionFragmentBinding(

    override val root: View,
    override val rvTextInput: TextInputRecyclerView,
    override val tvIndicator: TextView,
    override val rvSuggestions: RecyclerView,
    val btnContinue: Button
) : LanguagesSelectionFragmentBinding {

    companion object {

        fun inflate(inflater: LayoutInflater, container: ViewGroup?): RegistrationLangaugesSelectionFragmentBinding {
            // Passing false leaves attaching the root to the container to the caller. The
            // container may be null.
            val root = inflater.inflate(R.layout.fragment_registration_languages_selection, container, false)

            // Each view is looked up by id in the inflated root. If any of the four ids is missing
            // from the layout, a null reaches a non-null property and construction fails.
            return RegistrationLangaugesSelectionFragmentBinding(
                root = root,
                rvTextInput = root.findViewById(R.id.rv_text_input),
                tvIndicator = root.findViewById(R.id.tv_indicator),
                rvSuggestions = root.findViewById(R.id.rv_suggestions),
                btnContinue = root.findViewById(R.id.btn_continue)
            )
        }
    }
}
