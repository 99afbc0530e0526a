/*
 * Component contract whose one method injects dependencies into a PersonalDataFillingFragment.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.personal

import com.yandex.dalveto.androidapp.profile.presentation.registration.personal.PersonalDataFillingFragment

interface PersonalDataFillingComponent {
    fun inject(personalDataFillingFragment: PersonalDataFillingFragment)
}
