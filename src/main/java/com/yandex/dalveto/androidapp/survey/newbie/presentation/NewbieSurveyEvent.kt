/*
 * Commands sent to the screen: finish it, or open the main screen.
 */
package com.yandex.dalveto.androidapp.survey.newbie.presentation

sealed class NewbieSurveyEvent {
    object Exit : NewbieSurveyEvent()
    object NavigateToMainScreen : NewbieSurveyEvent()
}
