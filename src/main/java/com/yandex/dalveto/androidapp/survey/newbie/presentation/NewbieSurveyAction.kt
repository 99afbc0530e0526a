/*
 * Inputs sent to the newbie survey presenter: configuration success, back press, and the three
 * task-type choices.
 */
package com.yandex.dalveto.androidapp.survey.newbie.presentation

sealed class NewbieSurveyAction {
    object ConfigurationSuccess : NewbieSurveyAction()
    object OnBackPressed: NewbieSurveyAction()
    object OutdoorTasksPressed: NewbieSurveyAction()
    object IndoorTasksPressed: NewbieSurveyAction()
    object AllTasksPressed: NewbieSurveyAction()
}
