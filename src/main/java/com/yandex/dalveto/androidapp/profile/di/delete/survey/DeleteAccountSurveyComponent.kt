/*
 * Declares the injection entry point that fills a DeleteAccountSurveyFragment's dependencies.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.survey

import com.yandex.dalveto.androidapp.profile.presentation.delete.survey.DeleteAccountSurveyFragment

interface DeleteAccountSurveyComponent {
    fun inject(deleteAccountSurveyFragment: DeleteAccountSurveyFragment)
}
