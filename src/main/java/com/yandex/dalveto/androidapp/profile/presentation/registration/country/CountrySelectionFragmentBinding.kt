/*
 * Holds the views of the country selection layout, found once by id after inflation, so the
 * fragment reads typed fields instead of repeating lookups.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.ui.widget.CrowdTextInputEditText
import com.yandex.crowd.core.ui.widget.CrowdTextInputLayout
import com.yandex.dalveto.androidapp.R

class CountrySelectionFragmentBinding(
    val root: View,
    val tilQuery: CrowdTextInputLayout,
    val etQuery: CrowdTextInputEditText,
    val rvCountries: RecyclerView,
    val btnContinue: Button,
) {

    companion object {

        fun inflate(inflater: LayoutInflater, container: ViewGroup?): CountrySelectionFragmentBinding {
            // The layout is not attached to the container, since the fragment adds the returned
            // root itself.
            val root = inflater.inflate(R.layout.fragment_registration_country_selection, container, false)
            // If findViewById yields null for a non-null parameter here, Kotlin's parameter check
            // throws at once rather than failing later.
            return CountrySelectionFragmentBinding(
                root,
                tilQuery = root.findViewById(R.id.til_query),
                etQuery = root.findViewById(R.id.et_query),
                rvCountries = root.findViewById(R.id.rv_countries),
                btnContinue = root.findViewById(R.id.btn_continue),
            )
        }
    }
}
