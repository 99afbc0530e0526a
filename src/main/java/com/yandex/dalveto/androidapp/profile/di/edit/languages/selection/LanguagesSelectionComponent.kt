/*
 * Declares the injection entry point that fills dependencies into the languages selection
 * fragment.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages.selection

import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.selection.ProfileEditLanguagesSelectionFragment

interface LanguagesSelectionComponent {
    fun inject(fragment: ProfileEditLanguagesSelectionFragment)
}
