/*
 * Requires the survey screen's host to supply app dependencies and a Router.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.survey

import com.yandex.crowd.core.navigation.Router
import dependencies.AppDependencies

interface DeleteAccountSurveyDependencies : AppDependencies {
    val router: Router
}
