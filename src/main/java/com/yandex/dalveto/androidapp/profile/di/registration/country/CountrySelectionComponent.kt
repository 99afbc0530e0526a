/*
 * Declares the country selection screen's component, used only to fill a
 * CountrySelectionFragment's fields.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.country

import com.yandex.dalveto.androidapp.profile.presentation.registration.country.CountrySelectionFragment

interface CountrySelectionComponent {

    fun inject(fragment: CountrySelectionFragment)
}
