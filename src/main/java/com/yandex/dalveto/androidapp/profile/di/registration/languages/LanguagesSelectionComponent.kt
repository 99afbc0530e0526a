/*
 * Component contract whose single method injects dependencies into a
 * RegistrationLanguagesSelectionFragment instance.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.languages

import com.yandex.dalveto.androidapp.profile.presentation.registration.languages.RegistrationLanguagesSelectionFragment

interface LanguagesSelectionComponent {
    fun inject(fragment: RegistrationLanguagesSelectionFragment)
}
